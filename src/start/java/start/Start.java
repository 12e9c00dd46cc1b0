package start;

import merchant.server.MerchantServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The program's start: the merchant server's replacement, then the app from its manifest under Robolectric.
 * Prints the texts of each screen it reaches and writes a PNG of it to target/screens/.
 *
 *   mvn -B test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false [-Dsteps="click:同意;type:@login_phone=13800000000"]
 *
 * Steps, separated by ';': click:TEXT or click:@id (a view by its text or resource id), type:@id=TEXT (or
 * type:HINT=TEXT), back, allow (the permissions asked for are granted), wait:MS, sms:@id=PHONE (types the code the
 * server last sent to PHONE, as its owner reads it off the SMS; with the server started here).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    public static MerchantServer server;

    /** The server starts first, unless -Dmerchant.server already names one; the app sends its requests to it. */
    @BeforeClass
    public static void server() throws Exception {
        if (System.getProperty("merchant.server") == null) {
            server = MerchantServer.start(0);
            System.setProperty("merchant.server", server.url());
        }
    }

    @Test
    public void start() throws Exception {
        AppDriver driver = new AppDriver();
        driver.launch();
        show(driver, 0, "start");
        String steps = System.getProperty("steps", "").trim();
        int n = 0;
        for (String step : steps.isEmpty() ? new String[0] : steps.split(";")) {
            step = step.trim();
            n++;
            if (step.startsWith("click:")) {
                driver.click(step.substring(6));
            } else if (step.startsWith("type:")) {
                String[] parts = step.substring(5).split("=", 2);
                driver.type(parts[0], parts[1]);
            } else if (step.equals("back")) {
                driver.back();
            } else if (step.equals("allow")) {
                driver.allow();
            } else if (step.startsWith("sms:")) {
                String[] parts = step.substring(4).split("=", 2);
                driver.type(parts[0], server.state.sms.entrySet().stream().filter(e -> e.getKey().startsWith(parts[1] + ":"))
                        .max(java.util.Comparator.comparingLong(e -> e.getValue().expires)).get().getValue().code);
            } else if (step.startsWith("wait:")) {
                driver.settle(Long.parseLong(step.substring(5)));
            } else {
                throw new IllegalArgumentException("unknown step " + step);
            }
            show(driver, n, step);
        }
    }

    public static void show(AppDriver driver, int n, String step) throws Exception {
        File png = driver.screenshot(new File("target/screens/" + (n == 0 ? "start" : String.format("%02d", n)) + ".png"));
        System.out.println("== " + n + " " + step + " -> " + driver.top().getClass().getSimpleName() + " (" + png + ")");
        for (String text : driver.texts()) {
            System.out.println("   " + text);
        }
    }
}
