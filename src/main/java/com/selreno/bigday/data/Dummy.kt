/*
 * Open class with a mutable greeting, a GregorianCalendar and overridable year and sayHello
 * members.
 */
package com.selreno.bigday.data

import java.util.Calendar
import java.util.GregorianCalendar

private const val TAG = "Dummy"

open class Dummy {
    var message = "hello"
    var date = GregorianCalendar()
    open val year get() = date.get(Calendar.YEAR)

    open fun sayHello(): String{
        return "hello"
    }
}
