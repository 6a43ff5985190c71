/*
 * Starts the application by reading the descriptor properties into ConfigValue and then choosing
 * between two start-up paths on the stored "CheckADD" flag. When the flag already equals "Yes",
 * the screens are built and a start ad is shown at once. Otherwise a loading screen is shown while
 * HTTPPost asks the server; a reply of "Yes" saves the flag, marks server approval and shows the
 * start ad. The static display and midlet fields let other classes switch screens through this
 * instance, and serverApproved, set here, later steers startMainApp.
 */
package MelnoVio;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import smapps.FullScreenAdsObserver;
import smapps.GetFullScreenAdd;

/**
 * MIDlet main class.
 */
public class ApplicationMidlet extends MIDlet  implements FullScreenAdsObserver{

    public static Display display;
    public SMSListCanvas supportCanvas;

    private MainCanvas mainCanvas;
    public static ApplicationMidlet midlet;
    private SMSSend smsSend;
    private  String storeUrl = "http://store.ovi.com/publisher/Example%20Publisher";
    public static String pasString = "Yes";
    private String checkAddKey = "CheckADD";
     public static String isRFWP = "";
    private boolean serverApproved = false;
    private GetFullScreenAdd fullScreenAd;

    public void startApp() {
        display = Display.getDisplay(this);
        try {
    		// One try covers all reads, so a missing or non-numeric SMID throws in parseInt and
    		// leaves appId unchanged while the values read before it are kept.
    		ConfigValue.versionLabel = "Version "+getAppProperty("MIDlet-Version");
    		ConfigValue.vendor=getAppProperty ( "MIDlet-Vendor" );
    		ConfigValue.midletName=getAppProperty ( "MIDlet-Name" );
    		ConfigValue.smid=getAppProperty("SMID");
    		ConfigValue.stats=getAppProperty("STATS");
    		ConfigValue.iof=getAppProperty("IOF");
    		getAppProperty("ZID");
    		getAppProperty("IA-X-appID");
    		getAppProperty("WWWD");
    		ConfigValue.appId=Integer.parseInt(ConfigValue.smid);
        } catch (Exception e) {
		}
        new CommanFunctions();

        ApplicationMidlet.midlet = this;

        String st = "";
        try {


        	// An IOF of "No" stores the flag, so the stored-flag check below takes the direct path
        	// without asking the server.
        	if(ConfigValue.iof.equalsIgnoreCase("No")){
        		isRFWP = pasString;
        		Configuration.Set(checkAddKey, pasString);
        	}
        	 isRFWP = Configuration.Get(checkAddKey);
        	 if(isRFWP.equalsIgnoreCase(pasString)){
        		 smsSend = new SMSSend(this);
                 supportCanvas = new SMSListCanvas(this);
                 mainCanvas = new MainCanvas(this);
                 showStartAd();
                 return ;
        	 }

        	LoadingCanvas loadingCanvas = new LoadingCanvas(this,false);
        	display.setCurrent(loadingCanvas);


            try {
                HTTPPost instanse = HTTPPost.instanse();
                st = instanse.HttpByPost();
            } catch (Exception e) {
            }
            // A null reply becomes empty so the comparison below simply fails instead of throwing.
            if (st == null) {
                st = "";
            }




            // The screens are built before the reply is checked so that both outcomes have them
            // ready.
            smsSend = new SMSSend(this);
            supportCanvas = new SMSListCanvas(this);
            mainCanvas = new MainCanvas(this);




            if(st.equalsIgnoreCase(pasString)) {
            	 // serverApproved tells approval in this run apart from a flag read from storage.
            	 serverApproved = true;
            	 isRFWP = pasString;
            	 Configuration.Set(checkAddKey, pasString);
            	 showStartAd();
            	 return;
            }else{
            	// Without approval the loading screen stays current; marking it ready is the only
            	// change made on this path.
            	loadingCanvas.ready = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    protected void destroyApp(boolean arg0) {
        notifyDestroyed();
    }

    protected void pauseApp() {
    }

    public void iOpenUrl(String url) {

        System.out.println("iOpenUrl "+url);

        if(url.length()==0||!url.startsWith("http")){
           url = storeUrl; 
        }
        try {
           
            System.out.println("iOpenUrl "+url);
            platformRequest(url);
        } catch (Exception e) {
           
        }
    }
    public void callMainCanvas() {
        display.setCurrent(mainCanvas);
    }
    public void callSmsStoreCanvas() {
        // The screen index is set before the canvas becomes current so it opens on that view.
        supportCanvas.screen = 1;

        display.setCurrent(supportCanvas);
    }
    public void callSmsNumber(String number) {
        smsSend.SMSSendInit(display, number);
    }

    public void ShowNumberbox() {
        display.setCurrent(smsSend.currentDisplayable);
    }

    public void callAnimationPage(){
    }

    public void midpStop() {
        // With the flag set an end ad is shown first; without it the application closes at once.
        if (isRFWP.equalsIgnoreCase(pasString)) {
            fullScreenAd = new GetFullScreenAdd(this, ConfigValue.appId, ConfigValue.stats, this);
            fullScreenAd.showAtEnd();
        } else {
            destroyApp(true);
        }
    }

    private void showStartAd(){
        fullScreenAd = new GetFullScreenAdd(this, ConfigValue.appId, ConfigValue.stats, this);
        fullScreenAd.showAtStart();
    }


    public void startMainApp() {
        System.out.println("startMainApp");
        // A flag taken from storage or from IOF without approval in this run leads to a new
        // LoadingCanvas created with true; an approved run or an unset flag goes straight to the
        // main canvas.
        if (isRFWP.equalsIgnoreCase(pasString)&&!serverApproved) {
            LoadingCanvas loadingCanvas = new LoadingCanvas(this, true);
            display.setCurrent(loadingCanvas);
        } else {
             callMainCanvas();
        }
    }

    public void ExisMainApp() {
        destroyApp(true);
    }
    public void constructorMainApp() {
    }
}
