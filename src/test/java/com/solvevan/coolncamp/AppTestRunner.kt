/*
 * A RobolectricTestRunner that changes one setting of each test's sandbox environment and then
 * hands over to Robolectric's own beforeTest.
 */
package com.solvevan.coolncamp

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/**
 * Robolectric, with the manifest's content providers installed before Application.onCreate as
 * Android does it (Robolectric leaves them out by default): FirebaseInitProvider then starts
 * Firebase from the app's values, and the real CoolnCampApplication runs unchanged.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        // The setter is looked up by name on the environment's runtime class and called with a
        // primitive boolean.
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        // Set before the superclass runs, because the superclass sets up the test's application
        // there.
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}
