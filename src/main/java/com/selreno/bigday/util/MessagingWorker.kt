package com.selreno.bigday.util

import android.content.Context
import android.util.Log
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.selreno.bigday.MessageStatus
import com.selreno.bigday.data.DataRepository
import kotlinx.coroutines.runBlocking

private const val TAG = "MessagingWorker"

class MessagingWorker(
    context: Context,
    workerParams: WorkerParameters
): Worker(context, workerParams) {

    override fun doWork(): Result {
        Log.d(TAG, "doWork")
        var result = Result.success()
        // The sends run before doWork returns, so the work ends only when they are done.
        runBlocking {
            val repository = DataRepository.getInstance()
            // Both flags are combined into one mask for the status query.
            val messages = (MessageStatus.OUTBOX.flag or MessageStatus.OUTGOING.flag)
                .let { status ->
                    repository.getMessagesByStatus(status)
                }
            messages.forEach { message ->
                Log.d(TAG, "doWork send: $message")
                // A non-null result means the send failed; the message keeps its status and the
                // scheduler runs the work again later.
                repository.sendMessage(message)
                    ?.let { _ ->
                        // error sending, try again later
                        result = Result.retry()
                    } ?: run {
                        // xor flips the OUTGOING bit, then SENT is added; other bits such as
                        // OUTBOX are kept.
                        val status =
                            (message.status xor MessageStatus.OUTGOING.flag) or MessageStatus.SENT.flag
                        repository.updateMessageStatus(message, status)
                    }
            }
        }
        return result
    }

    companion object {
        /**
         * Each call enqueues a separate one-time request.
         */
        fun run(context: Context) {
            OneTimeWorkRequest.Builder(MessagingWorker::class.java)
                .build()
                .also { workRequest ->
                    WorkManager.getInstance(context).enqueue(workRequest)
                }
        }
    }
}
