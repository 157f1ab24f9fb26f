/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.selreno.bigday;

public class DataBindingTriggerClass {
}
