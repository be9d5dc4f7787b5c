package com.solvevan.coolncamp

import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin

/** A Robolectric test of the real app: CoolnCampApplication starts Koin for each test. */
@RunWith(AppTestRunner::class)
abstract class AppTest {
    @After
    fun stopApp() {
        stopKoin()
    }
}
