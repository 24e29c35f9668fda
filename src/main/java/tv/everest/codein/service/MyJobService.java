/*
 * Restarts LiveService whenever the job scheduler runs this job. onStartJob posts the job
 * parameters to a handler, which starts LiveService with the notification last given to
 * setNotification and then finishes the job without a reschedule. A static field tracks the live
 * instance for isRunning.
 */
package tv.everest.codein.service;

import android.app.Notification;
import android.app.Service;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;

import tv.everest.codein.util.ResourceUtils;

/**
 * JobService in API 21
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class MyJobService extends JobService {
    private static final int MSG_START_JOB = 1;

    private static Notification notification;

    /**
     * Built without a Looper argument, the handler runs on the main thread that creates the
     * service.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // If setNotification was never called, null is passed.
            LiveService.start(ResourceUtils.getContext(), MyJobService.notification);
            jobFinished((JobParameters) msg.obj, false);
            return true;
        }
    });
    private static volatile Service runningService = null;

    public static boolean isRunning() {
        return runningService != null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }


    @Override
    public void onDestroy() {
        if (runningService == this) {
            runningService = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onStartJob(final JobParameters params) {
        // Assigned here and cleared in onDestroy, so isRunning is true while this service lives.
        runningService = this;
        Message m = Message.obtain(mHandler, MSG_START_JOB, params);
        mHandler.sendMessage(m);
        // true tells the scheduler the job keeps running until the handler calls jobFinished.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // A stopped job drops the pending start and returns false, so it is not rescheduled.
        mHandler.removeMessages(MSG_START_JOB);
        return false;
    }

    public static void setNotification(Notification notification) {
        MyJobService.notification = notification;
    }

}
