package com.selreno.bigday

import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import java.io.File
import kotlin.system.exitProcess

/**
 * The program's start under Robolectric (the host here): installs the providers, launches MainActivity
 * as the launcher does (or with the VIEW link given as -Dbigday.link), idles, prints the log and
 * writes a screenshot. Not a test: its name matches no surefire pattern.
 * Run: mvn -q test-compile exec:exec@run-app [-Dbigday.link=https://app.example]
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RunApp {
    @Test
    fun launch() {
        ShadowLog.stream = System.out
        AppHost.installProviders()
        AppHost.launch(System.getProperty("bigday.link")).use { controller ->
            val out = File(System.getProperty("bigday.screenshot", "target/app-run.png"))
            AppHost.capture(controller.get(), out)
            println("MainActivity started; screenshot: ${out.absolutePath}")
        }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(RunApp::class.java)
            result.failures.forEach { System.err.println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
