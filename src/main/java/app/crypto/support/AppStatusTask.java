/*
 * Runs the app's status initialization on whatever thread executes it, logs its start, completion
 * or failure, and then counts down the app's statusLatch.
 */
package app.crypto.support;

/**
 * 애플리케이션의 상태를 초기화하는 initStatus() 메서드를 수행한 뒤 대기 중인 latch를 해제한다.
 */
public class AppStatusTask implements Runnable {

    public final App app;

    public AppStatusTask(App app) {
        this.app = app;
    }

    @Override
    public void run() {
        App app = this.app;
        try {
            AppLog.info("AppContext", "doInBg: app status init start");
            app.initStatus();
            AppLog.info("AppContext", "doInBg: app status init done");
        } catch (Throwable e) {
            AppLog.error("AppContext", "doInBg: app status init error", e);
        }
        // The count-down sits after the try/catch, so threads waiting on statusLatch are released
        // even when initStatus throws.
        this.app.statusLatch.countDown();
    }


}
