/*
 * Runs a task in three steps. onPreExecute runs on the calling thread. Then, inside a fresh
 * main-thread coroutine, doInBackground runs on the IO dispatcher. onPostExecute runs back on the
 * main thread with its result.
 */
package com.solvevan.coolncamp.util

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * AsyncTask's shape on coroutines: onPreExecute runs at once on the caller's thread,
 * doInBackground on a background thread, then onPostExecute with its result on the main thread.
 */
abstract class CoroutinesAsyncTask<Params, Progress, Result>(private val taskName: String) {

    open fun onPreExecute() {}

    abstract fun doInBackground(vararg params: Params?): Result

    open fun onPostExecute(result: Result?) {}

    fun execute(vararg params: Params?) {
        // Runs synchronously, before any coroutine is launched.
        onPreExecute()
        // The scope is created per call and not kept, so nothing here can cancel the task.
        // taskName only names the coroutine.
        CoroutineScope(Dispatchers.Main + CoroutineName(taskName)).launch {
            // The main-thread coroutine suspends here until doInBackground returns.
            val result = withContext(Dispatchers.IO) { doInBackground(*params) }
            onPostExecute(result)
        }
    }
}
