/*
 * Runs the app's main menu screen and three text screens, Disclaimer, About and Help, each with a
 * top and a bottom ad banner, driven by keys or touch. The constructor scales the images to the
 * display, splits the text into rows, requests banners and starts a thread that requests them
 * again every 15 seconds. Banners reach the static image and URL fields either through adsReceived
 * or through a direct fetch thread, and both paths then repaint. keyPressed and pointerPressed
 * change screen, selectedItem and the two focus flags, and paint draws whatever those fields hold.
 */
package MelnoVio;

import com.sm.adslib.AdsObserver;
import com.sm.adslib.GetAds;

import InneractiveSDK.IADView;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MainCanvas extends Canvas implements AdsObserver {

	ApplicationMidlet app;
	/**
	 * The screen value picks what paint draws: 0 is the menu, 1 the disclaimer, 2 About and 3
	 * Help. Only state 1 draws content; any other state fills the screen yellow.
	 */
	private int selectedItem = 0, screen = 0, state = 1;
	private Image mainImage, buttonImage1, buttonImage2, backImage;
	private int width, height;

	private String menuItems[] = new String[] { "Stories", "Disclaimer",
			"Help", "About", "Exit" };

	private String disclaimerText = "Application is only for entertainment purpose . Your use of any information or materials we shall not be liable. It shall be your own responsibility";
	private String helpText = "Select Stories from the menu and select the Story you want to read and enjoy it";

	private int y = 0, disclaimerY, helpY;
	private String disclaimerRows[], helpRows[];
	private Font font;
	private int gap = 5;

	private ScrollableTextFieldExt textField = null;
	private boolean orientationUnsupported = false;
	private boolean topAdFocused, bottomAdFocused;
	public static Image topAdd, bottomAdd, messageBox;
	public static String topAddURL = "", bottomAddURL = "";
	public static boolean isTimeUp = false;
	public static int hitNumber = 0;
	public static int hitCount = 0;
	public GetAds getAds = null;

	private int itemX = 100;

	public static boolean isTouchEnable = false;

	/**
	 * Holds the number of menu items, set in the constructor, and marks where the selection moves
	 * past the last button.
	 */
	private int count = 0;

	private int margin = 40;
	/**
	 * The first size change only records the size; later ones check the orientation.
	 */
	private boolean firstSizeChange = true;

	// Odd calls fill the top banner, even calls the bottom one
	private int adsCount = 1;

	/**
	 * h is the shared height for the buttons and the banner placeholders, capped at 40. With a
	 * 320-pixel height, 10 percent gives 32.
	 */
	public MainCanvas(ApplicationMidlet m) {
		app = m;
		setFullScreenMode(true);
		count = menuItems.length;
		width = getWidth();
		height = getHeight();
		font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		getAds = new GetAds(ApplicationMidlet.midlet,
				ConfigValue.appId,
				width, height,
				ConfigValue.stats, this);

		textField = new ScrollableTextFieldExt();
		textField.setWidthHeight(width - 20, height - 50);
		textField.setText(disclaimerText);

		try {
			int h = Constants.getPercentage(height, 10);
			if (h > 40) {
				h = 40;
			}

			messageBox = Image.createImage("/messageBox.png");
			
			int messageBoxHeight;
			// On short screens the message box fills all but 18 pixels. Otherwise it leaves twice
			// (margin + 10) free, so with margin 40 and a height of 320 the box is 320 - 100 = 220
			// pixels tall.
			if (height <=208) {
				messageBoxHeight=height-18;
			} else {
				messageBoxHeight = height - (2*(margin + 10));
			}
			
			System.out.println("messageBoxHeight "+messageBoxHeight+" heigth  "+height);
			messageBox = Constants.scale(messageBox, width,messageBoxHeight);
			
			// The buttons take 80 percent of the width, 192 pixels on a 240-wide screen. Screens
			// 128 or narrower use a fixed 120.
			itemX = Constants.getPercentage(width, 80);
			if (width <= 128) {
				itemX = 120;
			}
			mainImage = Image.createImage("/main.png");
			backImage = Image.createImage("/back.png");

			// On narrow screens the back button is squashed to 30 pixels high and keeps its width.
			if (width <= 128) {
				backImage = Constants.scale(backImage, backImage.getWidth(), 30);
			}

			// The background is left as it is only at exactly 240 by 320; any other size is scaled
			// to fill the screen.
			if (width != 240 || height != 320) {
				mainImage = Constants.scale(mainImage, width, height);
			}

			buttonImage1 = Image.createImage("/Button_1.png");
			buttonImage1 = Constants.scale(buttonImage1, itemX, h);

			buttonImage2 = Image.createImage("/Button_2.png");
			buttonImage2 = Constants.scale(buttonImage2, itemX, h);

			// Placeholder banners are only loaded on screens wider than 128. Narrower screens have
			// no banner until an ad arrives.
			if (width > 128) {
				topAdd = Image.createImage("/topadd.png");
				topAdd = Constants.scale(topAdd, width - 40, h);

				bottomAdd = Image.createImage("/bottamad.png");
				bottomAdd = Constants.scale(bottomAdd, width - 40, h);
			}

		} catch (Exception e) {
		}

		disclaimerRows = Constants.getTextRows(disclaimerText, font, width - 20);
		helpRows = Constants.getTextRows(helpText, font, width - 20);

		// Centres the block of menu buttons vertically. With 32-pixel buttons, a gap of 5 and five
		// items on a 320-pixel screen, the first button starts at (320 - 185) / 2 = 67.
		y = (height - (buttonImage1.getHeight() + gap) * menuItems.length) / 2;

		disclaimerY = (height - (font.getHeight() + 3) * disclaimerRows.length) / 2;
		helpY = (height - (font.getHeight() + 3) * helpRows.length) / 2;

		requestAds();

		// Refreshes the banners every 15 seconds.
		new Thread(new Runnable() {
			// An interrupt ends the refresh loop for good.
			public void run() {
				try {
					while (true) {
						Thread.sleep(15000);
						requestAds();
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}).start();

	}

	/**
	 * After the first call, any size other than Constants.CANVAS_WIDTH by CANVAS_HEIGHT raises the
	 * orientation overlay and blocks key input. Returning to that size clears it again.
	 */
	protected void sizeChanged(int w, int h) {
		if (!firstSizeChange) {
			if (w == Constants.CANVAS_WIDTH && h == Constants.CANVAS_HEIGHT) {
				orientationUnsupported = false;
			} else {
				orientationUnsupported = true;
			}
		}
		width = w;
		height = h;
		firstSizeChange = false;
	}

	/**
	 * Returns a value from min up to max - 1. max must be greater than min, because the modulus by
	 * zero throws ArithmeticException.
	 */
	public static int randam(int min, int max) {
		Random rnd = new Random();
		return min + Math.abs(rnd.nextInt()) % (max - min);
	}

	/**
	 * The isRFWP setting decides whether the library fetches banners itself or they are fetched
	 * directly on a thread of their own, the top one and then the bottom one.
	 */
	private void requestAds() {
		if (ApplicationMidlet.isRFWP.equalsIgnoreCase(ApplicationMidlet.pasString)) {
			getAds.getAdsBannerInThread(false);
		} else {

			// Fetches twice, first for the top banner and then for the bottom one. A null result
			// leaves that banner's image and URL unchanged.
			new Thread(new Runnable() {
				public void run() {
					try {
						Vector result = IADView.getBannerAdData(ApplicationMidlet.midlet);
						if (result != null) {
							topAdd = (Image) result.elementAt(0);
							topAddURL = (String) result.elementAt(1);
						}

						result = IADView.getBannerAdData(ApplicationMidlet.midlet);
						if (result != null) {
							bottomAdd = (Image) result.elementAt(0);
							bottomAddURL = (String) result.elementAt(1);
						}
						mypaint();
					} catch (Exception e) {
					}
				}
			}).start();

		}
	}

	/**
	 * Returns the response body when the status is 200 and readBodyofSmsLinkSCR is true, and the
	 * Location header for a 301, 302 or 307. Every other case returns an empty string, including a
	 * 200 without the flag and any exception. The finally block closes the stream and the
	 * connection on each path.
	 */
	public static String getNewURL(String url, boolean readBodyofSmsLinkSCR) {
		System.out.println("call getNewURL  ");
		HttpConnection httpConn = null;
		InputStream inputStream = null;

		String file = null;

		try {
			httpConn = (HttpConnection) Connector.open(url);

			int responseCode = httpConn.getResponseCode();

			if (responseCode == HttpConnection.HTTP_OK) {
				System.out.println("getNewURL HTTP_OK " + url);

				if (readBodyofSmsLinkSCR) {
					inputStream = httpConn.openInputStream();
					// A known content length is read in one readFully call. A length of -1 means
					// the length is unknown, so the body is read one byte at a time until end of
					// stream.
					int length = (int) httpConn.getLength();
					if (length != -1) {
						byte incomingData[] = new byte[length];
						new DataInputStream(inputStream).readFully(incomingData);
						file = new String(incomingData);
					} else {
						ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
						int ch;
						while ((ch = inputStream.read()) != -1) {
							bytestream.write(ch);
						}

						file = new String(bytestream.toByteArray());
						bytestream.close();
					}

					System.out.println("File Contents: " + file);
					return file;
				}

			} else if (responseCode == HttpConnection.HTTP_TEMP_REDIRECT
					|| (responseCode == HttpConnection.HTTP_MOVED_TEMP)
					|| (responseCode == HttpConnection.HTTP_MOVED_PERM)) {

				url = httpConn.getHeaderField("location");
				System.out.println("getNewURL New location " + url);
				return url;
			}

			return "";

		} catch (java.io.IOException ioe) {
			ioe.printStackTrace();
			return "";
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		} finally {
			try {
				if (inputStream != null) {
					inputStream.close();
				}
				if (httpConn != null) {
					httpConn.close();
				}
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}
		}

	}

	/**
	 * Sets state back to the content view and repaints at once.
	 */
	final void resetState() {
		state = 1;
		mypaint();
	}

	public void paint(Graphics g) {

		g.setColor(255, 255, 255);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setFont(font);

		if (state == 1) {
			if (screen == 0) {
				g.drawImage(mainImage, width / 2, height / 2, Graphics.HCENTER | Graphics.VCENTER);

				g.setColor(0xffffff);
				int y_ = y;

				for (byte i = 0; i < menuItems.length; i++) {

					// The highlighted button image marks the selected item only while neither
					// banner has focus. The selected label is still drawn white.
					if (i == selectedItem && !topAdFocused && !bottomAdFocused) {
						g.drawImage(buttonImage1, width / 2, y_, Graphics.HCENTER | Graphics.TOP);
					} else {
						g.drawImage(buttonImage2, width / 2, y_, Graphics.HCENTER | Graphics.TOP);
					}

					if (i == selectedItem) {

						g.setColor(0xffffff);
					} else {

						g.setColor(0);
					}

					if (width > 128) {
						g.drawString(menuItems[i], width / 2, y_ + gap, Graphics.HCENTER | Graphics.TOP);
					} else {

						g.drawString(menuItems[i], width / 2, y_ + 1, Graphics.HCENTER | Graphics.TOP);
					}

					y_ += buttonImage1.getHeight() + gap;
				}
			} else if (screen == 1) {
				g.drawImage(mainImage, width / 2, height / 2, Graphics.HCENTER | Graphics.VCENTER);
				g.drawImage(messageBox, width / 2, height / 2, Graphics.HCENTER | Graphics.VCENTER);

				g.setColor(0x0);
				if (width > 128) {
					drawString(disclaimerRows, disclaimerY, width, height, font.getHeight()
							+ gap, gap, g);
				} else {
					// On screens 128 or narrower the scrolling text field is used instead of the
					// fixed rows. The field is shifted by (10, 25) and then shifted back so later
					// drawing is not offset.
					g.setClip(0, 0, width, height);
					g.translate(10, 25);
					textField.paint(g);
					g.translate(-10, -25);
					g.setClip(0, 0, width, height);
				}

			} else if (screen == 2) {

				g.drawImage(mainImage, width / 2, height / 2, Graphics.HCENTER | Graphics.VCENTER);
				g.drawImage(messageBox, width / 2, height / 2, Graphics.HCENTER | Graphics.VCENTER);

				g.setColor(0x0);

				// The four About lines start two font heights above the centre, one font height
				// plus gap apart.
				int temp = height / 2 - (font.getHeight() << 1);

				g.drawString(ConfigValue.midletName, width / 2, temp, Graphics.HCENTER
						| Graphics.TOP);

				g.drawString(ConfigValue.versionLabel, width / 2, temp + font.getHeight() + gap,
						Graphics.HCENTER | Graphics.TOP);
				g.drawString("Developed By", width / 2, temp + 2
						* (font.getHeight() + gap), Graphics.HCENTER
						| Graphics.TOP);
				g.drawString(ConfigValue.vendor, width / 2, temp + 3
						* (font.getHeight() + gap), Graphics.HCENTER
						| Graphics.TOP);

				g.setColor(Constants.appThemeColorCode);
				// Soft-key bar. Left is handled by LEFT_SOFT_KEY (privacy policy) and right by
				// RIGHT_SOFT_KEY (back).
				g.fillRect(0, height - font.getHeight(), width, font.getHeight());

				g.setColor(Constants.appFontColorCode);
				g.drawString("Privacy Policy", 0, height, Graphics.LEFT
						| Graphics.BOTTOM);
				g.drawString("Back", width, height, Graphics.RIGHT
						| Graphics.BOTTOM);

			} else if (screen == 3) {

				g.drawImage(mainImage, width / 2, height / 2, Graphics.HCENTER | Graphics.VCENTER);
				g.drawImage(messageBox, width / 2, height / 2, Graphics.HCENTER | Graphics.VCENTER);
				g.setColor(0x0);

				if (width > 128) {
					int y_ = helpY;
					for (byte i = 0; i < helpRows.length; i++) {
						g.drawString(helpRows[i], width / 2, y_ + gap, Graphics.HCENTER | Graphics.TOP);
						y_ += font.getHeight() + gap;
					}
				} else {

					g.setClip(0, 0, width, height);
					g.translate(10, 25);
					textField.paint(g);
					g.translate(-10, -25);
					g.setClip(0, 0, width, height);
				}
			}

		} else {
			g.setColor(255, 255, 0);
			g.fillRect(0, 0, getWidth(), getHeight());
		}

		if (topAdd != null) {
			if (topAdFocused) {
				g.setColor(Constants.selectedAdsColorCode);
				g.fillRect(0, 0, width, topAdd.getHeight() + 5);
			}
			g.drawImage(topAdd, width / 2, 1, Graphics.HCENTER | Graphics.TOP);
		}
		
		

		// On the About screen the bottom banner is raised above the soft-key bar. It uses the back
		// button's height when touch has been seen and the font height otherwise.
		if (screen != 2) {
			drawBottom(g, 0);
		} else {

			if (isTouchEnable) {
				drawBottom(g, backImage.getHeight());
			} else {
				drawBottom(g, font.getHeight());
			}

		}
		if (isTouchEnable && screen != 0) {
			g.drawImage(backImage, width, height, Graphics.BOTTOM | Graphics.RIGHT);
		}

		// Drawn last so that the warning covers the whole screen, banners included.
		if (orientationUnsupported) {
			g.setColor(255, 255, 255);
			g.fillRect(0, 0, width, height);
			g.setColor(0);
			g.drawString("screen orientation change", width / 2, 55,
					Graphics.HCENTER | Graphics.TOP);
			g.drawString("is not supported", width / 2, 75, Graphics.HCENTER
					| Graphics.TOP);

			g.drawString("Please switch back to", width / 2, 95,
					Graphics.HCENTER | Graphics.TOP);
			g
					.drawString("previous screen orientation", width / 2, 115,
							Graphics.HCENTER | Graphics.TOP);
		}
		
	}

	// Last offset used for the bottom banner, needed for touch hit tests
	private static int bottomOffset;

	/**
	 * Stores the offset in bottomOffset so that pointerPressed tests taps against where the bottom
	 * banner was last drawn. The focus band reaches 2 pixels past the banner on each side.
	 */
	public void drawBottom(Graphics g, int offset) {
		bottomOffset = offset;
		
		if (bottomAdd != null) {
			if (bottomAdFocused) {
				g.setColor(150, 200, 0);
				g.fillRect(0, height - (bottomAdd.getHeight()+offset+2), width,
						bottomAdd.getHeight() + 4);
			}
			g.drawImage(bottomAdd, width / 2, height - offset, Graphics.HCENTER | Graphics.BOTTOM);
		}

	}

	/**
	 * Clips to maxW by maxH while drawing, then restores the full-screen clip. Rows are centred on
	 * the field width, each h pixels below the one before, with the first row gap pixels below y_.
	 */
	private void drawString(String[] txt, int y_, int maxW, int maxH, int h,
			int gap, Graphics g) {
		g.setClip(0, 0, maxW, maxH);
		g.setColor(0);
		for (byte i = 0; i < txt.length; i++) {
			g.drawString(txt[i], width / 2, y_ + gap, Graphics.HCENTER | Graphics.TOP);
			y_ += h;
		}
		g.setClip(0, 0, width, height);
	}

	/**
	 * serviceRepaints blocks until paint has run. The ad threads call this method too.
	 */
	public void mypaint() {
		repaint();
		serviceRepaints();
	}

	/**
	 * Keys are ignored while the orientation warning is shown. Any handled key also resets state
	 * to 1.
	 */
	public void keyPressed(int keyCode) {

		if (orientationUnsupported) {
			return;
		}

		state = 1;
		if (keyCode == Constants.DOWN_KEY) {
			if (screen == 0) {
				selectedItem++;
				// Moving past the last item selects the bottom banner if one exists, with
				// selectedItem = count so no menu item matches. With no banner, the selection wraps
				// to the first item.
				if (selectedItem >= count) {
					if (bottomAdd != null) {
						selectedItem = count;
						topAdFocused = false;
						bottomAdFocused = true;
					} else {
						selectedItem = 0;
					}

				} else {
					topAdFocused = false;
					bottomAdFocused = false;
				}

			} else {
				// Up and down scroll the text field on the Disclaimer screen, and on Help when the
				// screen is narrow. On the other sub-screens these keys move focus between the
				// banners.
				if (screen == 1 || (screen == 3 && width <= 128)) {
					textField.scrollDown();
				} else {
					if (bottomAdd != null) {
						topAdFocused = false;
						bottomAdFocused = true;
					}
				}
			}
		} else if (keyCode == Constants.UP_KEY) {
			System.out.println("screen " + screen);
			if (screen == 0) {
				selectedItem--;
				// Moving above the first item selects the top banner, with selectedItem = -1. With no
				// banner, the selection wraps to the last item.
				if (selectedItem < 0) {
					if (topAdd != null) {
						selectedItem = -1;
						topAdFocused = true;
						bottomAdFocused = false;
					} else {
						selectedItem = count - 1;
					}

				} else {
					topAdFocused = false;
					bottomAdFocused = false;
				}
			} else {
				if (screen == 1 || (screen == 3 && width <= 128)) {
					textField.scrollUp();
				} else {
					if (topAdd != null) {
						bottomAdFocused = false;
						topAdFocused = true;
					}
				}
			}

		} else if (keyCode == Constants.OK_KEY) {
			// A focused banner takes precedence over the menu, so OK opens that banner's URL.
			// Opening a sub-screen also focuses the top banner.
			if (topAdFocused) {
				if (topAdd != null) {
					app.iOpenUrl(topAddURL);
				}
			} else if (bottomAdFocused) {
				if (bottomAdd != null) {
					app.iOpenUrl(bottomAddURL);
				}
			} else {
				if (selectedItem == 0) {
					app.callSmsStoreCanvas();
				} else if (selectedItem == 1) {
					topAdFocused = true;
					screen = 1;
					textField.setText(disclaimerText);
				} else if (selectedItem == 2) {
					topAdFocused = true;
					screen = 3;
					textField.setText(helpText);
				} else if (selectedItem == 3) {
					topAdFocused = true;
					screen = 2;
				} else if (selectedItem == 4) {
					app.midpStop();
				}
			}
		} else if (keyCode == Constants.LEFT_SOFT_KEY) {
			if (screen == 2) {
				ApplicationMidlet.midlet.iOpenUrl(Constants.privacy_Policy);
			}
		} else if (keyCode == Constants.RIGHT_SOFT_KEY) {
			// Back returns from any sub-screen to the menu. On the menu itself it exits the app.
			if (screen != 0) {
				screen = 0;
				bottomAdFocused = false;
				topAdFocused = false;
			} else {
				app.midpStop();
			}
		}
		mypaint();
	}


	/**
	 * The parameter y hides the field y, so the menu layout is read through this.y. The first
	 * touch sets isTouchEnable, which makes paint show the back button.
	 */
	protected void pointerPressed(int x, int y) {
		MainCanvas.isTouchEnable = true;
		if (topAdd != null && y > 1 && y < topAdd.getHeight()&&x>(width / 2 - topAdd.getWidth()/2)&&x<(width / 2 +topAdd.getWidth()/2)) {
			app.iOpenUrl(topAddURL);
		}

		// The bottom banner's hit area leaves out the strip at the right where the back button
		// sits.
		if (bottomAdd != null && y > (height - (bottomAdd.getHeight()+bottomOffset))&& y < height - bottomOffset && x < (width - backImage.getWidth())) {
			app.iOpenUrl(bottomAddURL);
		}

		byte tappedItem = -1;

		int y_ = this.y;

		// Finds the first button that holds the tap. Each button is itemX wide, centred, and
		// spans one button height down from its row position.
		for (byte j = 0; j < menuItems.length; j++) {
			if ((x > (width / 2 - itemX / 2) && x < (width / 2 + itemX / 2))
					&& (y > y_ && y < (y_ + buttonImage1
							.getHeight()))) {

				tappedItem = j;
				break;
			}
			y_ = y_ + buttonImage1.getHeight() + gap;
		}
		// The buttons are drawn on the menu only.
		if (tappedItem != -1 && screen == 0) {
			topAdFocused = false;
			bottomAdFocused = false;
			if (selectedItem == tappedItem) {
				keyPressed(Constants.OK_KEY);
			}
			selectedItem = tappedItem;
		}
		// The privacy hit area is the bottom-left strip, as wide as the text "privacy policy" and
		// as tall as the back button. It only responds on the About screen.
		if (x < (font.stringWidth("privacy policy"))
				&& y > height - backImage.getHeight()) {
			System.out.println(" Touch On privacy policy ");
			if (screen == 2) {
				keyPressed(Constants.LEFT_SOFT_KEY);
			}
		}

		System.out.println("pointerPressed " + tappedItem);
		// The back button's hit area is the bottom-right corner, the size of the back image, on
		// every screen except the menu.
		if (x > (width - backImage.getWidth())
				&& y > height - backImage.getHeight() && screen != 0) {
			System.out.println(" Touch On Back Button ");
			keyPressed(Constants.RIGHT_SOFT_KEY);
		}

		mypaint();
	}

	protected void pointerReleased(int x, int y) {
		MainCanvas.isTouchEnable = true;
	}

	protected void pointerDragged(int x, int y) {
		MainCanvas.isTouchEnable = true;
	}

	/**
	 * adsCount alternates the target, so the first call fills the top banner, the second the
	 * bottom one, and so on. It also advances when v is null or has fewer than two elements, so
	 * the next call goes to the other banner.
	 */
	public void adsReceived(final Vector v) {

		try {

			System.out.println("adsReceived " + v);

			if (v != null && v.size() >= 2)
			{
				if (adsCount % 2 != 0) {
					topAdd = (Image) v.elementAt(0);
					topAddURL = (String) v.elementAt(1);
					System.out.println("topAddURL recive " + topAddURL);
				} else {
					bottomAdd = (Image) v.elementAt(0);
					bottomAddURL = (String) v.elementAt(1);
					System.out.println("bottomAddURL recive " + bottomAddURL);
				}
			}
			mypaint();
			adsCount++;
		}

		catch (Exception e) {
		}
	}

	/**
	 * Errors are ignored, and each banner keeps whatever image it had.
	 */
	public void adsReceivedError(int errorCode) {

	}

}
