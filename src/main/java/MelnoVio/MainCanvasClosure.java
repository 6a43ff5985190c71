package MelnoVio;

/**
 * Refreshes the main canvas's banners every 15 seconds.
 */
class MainCanvasClosure implements Runnable {

    private final MainCanvas canvas;

    MainCanvasClosure(MainCanvas canvas) {
        this.canvas = canvas;
    }

    public void run() {
        try {
            while (true) {
                Thread.sleep(15000);
                MainCanvas.access$000(canvas);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
