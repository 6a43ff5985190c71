/*
 * Draws a J2ME menu onto a Graphics object supplied by the host canvas, in one of two modes: a
 * popup list anchored at a point, or a full-screen list of rows between a top and a bottom banner
 * image. Banners arrive either through the GetAds observer callback or from a background IADView
 * fetch, and a thread refreshes them every 15 seconds; the shared static image and URL fields are
 * written by those threads and read by painting. CreateList sets up the row geometry that paint,
 * keyPressed and pointerPressed then read and change. Pointer handlers turn taps and drags into
 * selection changes or keyPressed calls. Every third OK press can show a support overlay with help
 * text and Go/Skip buttons before the story page opens.
 */
package MelnoVio;

import InneractiveSDK.IADView;

import com.sm.adslib.AdsObserver;
import com.sm.adslib.GetAds;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Implements AdsObserver so the GetAds instance built in the constructor can hand banners back
 * through adsReceived.
 */
public class CustomCanvasList implements AdsObserver {
 
	private Font smallFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
			Font.SIZE_SMALL);
	private Font smallBoldFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
			Font.SIZE_SMALL);
	public static Font BoldLarge = Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_PLAIN,Font.SIZE_LARGE);
	public static Font PlainMedium = Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_PLAIN,Font.SIZE_MEDIUM);
	public static Font BoldMedium = Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_BOLD,Font.SIZE_MEDIUM);

	private String[] items;
	/**
	 * Index into items in list mode or into popupItems in popup mode; keys and taps move it.
	 */
	public int selectedItem = 0;

	/**
	 * After CreateList this is the row pitch: the row image height plus a 3-pixel gap.
	 */
	public int imageHeight = 0;
	private String title = " ";
	private String rightLabel = " ";
	private String leftLabel = " ";

	/**
	 * Number of rows that fit below the header, minus one; scrolling starts once the selection
	 * reaches row visibleCount plus scrollIndex.
	 */
	private int visibleCount = 0;
	/**
	 * Y of row 0; row i is drawn at itemsStartY + imageHeight * i, so scrolling down moves this
	 * value up by one pitch per row.
	 */
	private int itemsStartY = 0;

	private boolean popupMode = false;

	private int listHeight;
	private int listWidth;
	/**
	 * Count of rows scrolled off the top; kept in step with itemsStartY by keyPressed.
	 */
	private int scrollIndex = 0;
	private int headerHeight = 0;

	private int listFlag = 0;
	private String popupItems[];
	private int popupX = 0;
	private int popupY = 0;
	private String popupTitle = "";
	private int popupCount = 0;
	private int popupMaxLength = 0;

	private Image selectedImage;
	private Image unselectedImage;

	private int screenWidth;
	private int screenHeight;

	public GetAds getAds = null;
	private boolean topAdFocused;
	private boolean bottomAdFocused;
												
	public static Image topAdd;
	public static Image bottomAdd;
	public static Image backButton;
	public static String topAddURL = "";
	public static String bottomAddURL = "";
	public static int headerFooterColor = 0x009900;
	

	/**
	 * 1000 marks that the list's bottom has not been measured yet; until then the clip set in
	 * paint is effectively unbounded.
	 */
	private int adsBottomY = 1000;
	/**
	 * Y of the last press; pointerDragged compares later drag positions against it, not against
	 * the previous drag point.
	 */
	private int lastPointerY = 0;

	/**
	 * Which support-overlay button is highlighted; exactly one of goFocused and skipFocused is
	 * set, starting with Go.
	 */
	private boolean goFocused = true;
	private boolean skipFocused = false;
	
	public boolean isSupportScreen = false;
	private String [] helpRows; 

	private boolean topAdLoaded= false;
	/**
	 * Y just below the help text, rewritten on each overlay paint; the overlay box height and
	 * pointerPressed's button hit test both depend on it.
	 */
	private int supportBoxY = 200; 
	/**
	 * Counts OK presses that did not act on a focused banner; a multiple of three can open the
	 * support overlay.
	 */
	private int keyPressCount = 0;
	
	private ScrollableTextFieldExt helpText = null;
	private int headerY;
	/**
	 * Its parity picks the banner slot adsReceived fills: odd fills the top, even the bottom, and
	 * it starts at 1 so the first delivery goes to the top.
	 */
	private int adCounter = 1;
	/**
	 * Counts drag events so only every fifth one moves the selection.
	 */
	private int frameCounter = 0;
	
	public CustomCanvasList(int w, int h) {
		try {
			screenWidth = w;
			screenHeight = h;
			getAds = new GetAds(ApplicationMidlet.midlet, ConfigValue.appId, screenWidth, screenHeight, ConfigValue.stats,this);
			backButton= Image.createImage("/back.png");
			if(screenWidth<=128)
			{
				backButton = Constants.scale(backButton, backButton.getWidth(),30);
			}
			// Row and banner images get a shared height from the percentage helper, capped at 40
			// pixels.
			int headerImageHeight = Constants.getPercentage(h, 10);
			if(headerImageHeight>40)
			{
				headerImageHeight=40;
			}
				selectedImage = Image.createImage("/selected.png");
				selectedImage = Constants.scale(selectedImage, w, (headerImageHeight));
					
				unselectedImage = Image.createImage("/unselected.png");
				unselectedImage = Constants.scale(unselectedImage, w, (headerImageHeight));
				
				// Placeholder banners are loaded only on screens wider than 128 pixels; narrower
				// screens start without banners until ads arrive.
				if(screenWidth> 128)
				{
					topAdd = Image.createImage("/topadd.png"	);
					topAdd = Constants.scale(topAdd,screenWidth-20, headerImageHeight);

					bottomAdd = Image.createImage("/bottamad.png"	);
					bottomAdd = Constants.scale(bottomAdd,screenWidth-20, headerImageHeight);
				}

		}catch (IOException e) {
			e.printStackTrace();
		}
		// The scrollable text field shows the help text on screens 128 pixels wide or less;
		// helpRows holds the same text pre-wrapped for wider screens.
		helpText = new ScrollableTextFieldExt();
		helpText.setWidthHeight(screenWidth-20,screenHeight-50);
		helpText.setXYCordinate(10,50);
		helpText.setText(Constants.HelpUS);
		helpRows = Constants.getTextRows(Constants.HelpUS,smallFont, screenWidth-20);
		
			loadAds();
			// refresh the ads every 15 seconds until interrupted
			new Thread(new Runnable() {
				public void run() {
					try {
						for(;;)
						{
							Thread.sleep(15000);
							loadAds();
						}
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}).start();

	}
	private void loadAds() {
		// When the two midlet strings match ignoring case, GetAds fetches the banner and returns
		// it through adsReceived; otherwise a worker thread fetches two IADView banners directly.
		if (ApplicationMidlet.isRFWP.equalsIgnoreCase(ApplicationMidlet.pasString)) {
			getAds.getAdsBannerInThread(false);
		}else{
			new Thread(new Runnable() {
				public void run() {
					try {
						// Element 0 is the banner image and element 1 its click URL; the first
						// result fills the top slot and the second the bottom slot.
						Vector vector = IADView.getBannerAdData(ApplicationMidlet.midlet);
						if (vector != null) {
							topAdd = (Image) vector.elementAt(0);
							
							System.out.println("topAdd  "+topAdd.getHeight());
							topAddURL = (String) vector.elementAt(1);
						}
						vector = IADView.getBannerAdData(ApplicationMidlet.midlet);
						if (vector != null) {
							bottomAdd = (Image) vector.elementAt(0);
							
							bottomAddURL = (String) vector.elementAt(1);
						}
					} catch (Exception e) {
					}
				}
			}).start();
		}
	}

	//create pop up
	public void createPopUp(String pTitle, String[] popItems, int x, int y) {
		// Items are stacked upward so the last one ends at popupY: with a font height of 12, three
		// items and popupY 200, the title is at 152 and items at 164, 176 and 188.
		popupMode = true;
		popupItems = popItems;
		popupTitle = pTitle;
		popupX = x;
		popupY = y;
		popupCount = popupItems.length;

		for (int i1 = 0; i1 < popupCount; i1++) {
			if (popupItems[i1].length() > popupMaxLength) {
				popupMaxLength = popupItems[i1].length();
			}
		}
		if (popupMaxLength < popupTitle.length()) {
			popupMaxLength = popupTitle.length();
		}
		popupMaxLength = popupTitle.length() + 8;

		selectedItem = 0;
	}
	public void CreateList(String title, String[] itemList, int width, int height, String left, String right) {
		popupMode = false;

		this.title = title;
		this.items = itemList;
		this.listWidth = width;
		this.listHeight = height;
		this.rightLabel = right;
		this.leftLabel = left;

		// Needs unselectedImage, which exists only if the constructor's image loading got that
		// far.
		imageHeight =  unselectedImage.getHeight();
		headerHeight = listHeight / 8;

		imageHeight = imageHeight + 3;

		// Example: listHeight 320 and a 32-pixel image give a pitch of 35 and a header of 40, so
		// (320 - 40) / 35 = 8, minus one is 7.
		visibleCount = (listHeight - headerHeight) / imageHeight;
		visibleCount = visibleCount - 1;

		selectedItem = 0;
		listFlag = 0;

		int center = listHeight / 2;

		// Centres the block above mid-height: four rows of pitch 35 with listHeight 320 give 160 -
		// (70 + 35) = 55; ten rows give -50, clamped to the header's 40.
		int selectedBarHeight = imageHeight * (items.length / 2) + imageHeight;

		itemsStartY = center - selectedBarHeight;
		if (itemsStartY < headerHeight) {
			itemsStartY = headerHeight;
		}
		scrollIndex = 0;
	}
	public void paint(Graphics g) {
		try {
			if (popupMode) {
				g.setFont(smallBoldFont);
				
				g.setColor(0x0);
				g.drawString(popupTitle, popupX, popupY - smallFont.getHeight() * (popupCount + 1), Graphics.TOP | Graphics.LEFT);
				int cY = popupY - (smallFont.getHeight() * popupCount);
												
				for (int i1 = 0; i1 < popupItems.length; i1++) {
						if (selectedItem == (i1)) {

							g.setColor(0x1Be32B);
							g.fillRect(popupX, cY + i1 * smallFont.getHeight(), screenWidth, smallFont.getHeight());
							g.setColor(0xFFFFFF);
							g.drawString(popupItems[i1], popupX, cY + i1 *smallFont.getHeight(), Graphics.TOP | Graphics.LEFT);

						} else {
							
							g.setColor(0xC3C3C3);
							g.fillRect(popupX, cY + i1 * smallFont.getHeight(), screenWidth, smallFont.getHeight());
							g.setColor(0);
							g.drawString(popupItems[i1], popupX, cY + i1 * smallFont.getHeight(), Graphics.TOP | Graphics.LEFT);
						}
					
				}
				g.setFont(smallFont);
			} else if (!popupMode) {
				g.setFont(smallFont);
				g.setColor(0x0066FF);
				g.fillRect(0, 0, listWidth, listHeight);
				drawHeader(g, title);
				
				// Clips rows to the area below the header; the clip height stays large until
				// adsBottomY has been measured.
				g.setClip(0, headerHeight, listWidth, adsBottomY-10);
							
				for (int i = 0; i < items.length; i++) {
					
					if (selectedItem == i) {	
						
						if (selectedImage != null) {
							g.drawImage(selectedImage, screenWidth / 2, itemsStartY + imageHeight * i, Graphics.HCENTER | Graphics.TOP);
						}
						g.setColor(0xFFFFFF);
						g.setFont(BoldMedium);
						// Wider screens indent text 15 pixels and drop it a sixth of a row; narrow
						// screens indent 5 and lift it 2 pixels.
						if(screenWidth>128)
						{
							g.drawString(items[i], 15, itemsStartY + imageHeight * i+imageHeight/6, Graphics.TOP | Graphics.LEFT);
						}else{
							g.drawString(items[i], 5, itemsStartY + imageHeight * i-2, Graphics.TOP | Graphics.LEFT);
						}
						g.setFont(smallFont);
					} else {
						
						if (unselectedImage != null) {
							g.drawImage(unselectedImage, screenWidth / 2, itemsStartY + imageHeight * i, Graphics.HCENTER | Graphics.TOP);
						}
						g.setFont(smallFont);
						g.setColor(0);
						if(screenWidth>128)
						{
							g.drawString(items[i], 15, itemsStartY + imageHeight * i+imageHeight/6, Graphics.TOP | Graphics.LEFT);
						}
						else{
							g.drawString(items[i], 5, itemsStartY + imageHeight * i-2, Graphics.TOP | Graphics.LEFT);
						}

					}
					// On the first paint only, the text y of row visibleCount - 1 becomes
					// adsBottomY, and a repaint is requested so the next frame draws with the
					// tighter clip.
					if( i == visibleCount-1 )
					{
						if(adsBottomY==1000)
						{
							adsBottomY = itemsStartY + imageHeight * i+imageHeight/6;
							SMSListCanvas.supportCanvas.repaint();
						}
					}
				}
				// Restores a full-list clip so the footer banner is not cut off.
				g.setClip(0, 0, listWidth,listHeight);
				drawFooter(g, leftLabel, rightLabel);
			}
		} catch (Exception e) {
		}
		if(MainCanvas.isTouchEnable)
		{
			g.drawImage(backButton,listWidth, listHeight,Graphics.BOTTOM|Graphics.RIGHT);

		}
		// The overlay appears only while a top banner exists.
		if(topAdd!=null && isSupportScreen)
 		{
			if(screenWidth>128)
			{
			g.setColor(0);
			// The frame height uses supportBoxY from the previous paint, since it is updated
			// further down: with listHeight 320 and supportBoxY 200 the outer box runs from 60 to
			// 250.
			g.fillRect(5, listHeight/2-100, listWidth-10, supportBoxY+50-(listHeight/2-100));
			g.setColor(0xffffff);
			g.fillRect(7, listHeight/2-98, listWidth-14, supportBoxY+46-(listHeight/2-98));
			}
			else{
				g.setClip(0,0 ,screenWidth , screenHeight); 
				g.setColor(0);
				g.fillRect(1, 10, listWidth-2, listHeight-20);
				g.setColor(0xffffff);
				g.fillRect(3, 12, listWidth-6, listHeight-24);
				g.setClip(0,0 ,screenWidth , screenHeight); 
			}
			g.drawImage(topAdd, listWidth/2, listHeight/2-90, Graphics.HCENTER|Graphics.TOP);

			
			g.setColor(0);
			g.setFont(smallFont);
			// Help text begins 5 pixels below the banner, which is drawn from listHeight / 2 - 90.
			int y = listHeight/2-85+topAdd.getHeight();
						
			if(listWidth>128)
			{
				for (int i = 0; i < helpRows.length; i++) {
					g.drawString(helpRows[i], listWidth/2, y, Graphics.HCENTER|Graphics.TOP);
					y = y+smallFont.getHeight()+2;
				}
				supportBoxY = y;
			}else{
				g.translate(5, 10);
				helpText.paint(g);
				g.translate(-5, -10);
				// On narrow screens the buttons sit at a fixed 50 pixels above the screen bottom
				// instead of below the text.
				y = screenHeight-50;
				supportBoxY = y;
			}
			g.setClip(0,0 ,screenWidth , screenHeight); 
			
			if(listWidth>128)
			{
				// The focused button is filled in magenta with white text; the other is only
				// outlined.
				if(goFocused)
				{
					g.setColor(0xff00ff);
					g.fillRect(10, y+5, 60, 25);
					g.setColor(0xffffff);
					g.drawString("Go", 15, y+8, Graphics.TOP|Graphics.LEFT);
				}else{
					g.setColor(0);
					g.drawRect(10, y+5, 60, 25);
					g.drawString("Go", 15, y+8, Graphics.TOP|Graphics.LEFT);
				}
				
				if(skipFocused)
				{
					g.setColor(0xff00ff);
					g.fillRect(listWidth-72, y+5, 60, 25);
					
					g.setColor(0xffffff);
					g.drawString("Skip", listWidth-67, y+8, Graphics.TOP|Graphics.LEFT);
				}else{
					g.setColor(0);
					g.drawRect(listWidth-72, y+5, 60, 25);
					
					g.drawString("Skip", listWidth-67, y+8, Graphics.TOP|Graphics.LEFT);
				}
				

			}else{
				if(goFocused)
				{
					g.setColor(0xff00ff);
					g.fillRect(10, y+5, 50, 25);
					g.setColor(0xffffff);
					g.drawString("Go", 15, y+8, Graphics.TOP|Graphics.LEFT);
				}else{
					g.setColor(0);
					g.drawRect(10, y+5, 50, 25);
					g.drawString("Go", 15, y+8, Graphics.TOP|Graphics.LEFT);
				}
				
				if(skipFocused)
				{
					g.setColor(0xff00ff);
					g.fillRect(listWidth-62, y+5, 50, 25);
					
					g.setColor(0xffffff);
					g.drawString("Skip", listWidth-57, y+8, Graphics.TOP|Graphics.LEFT);
				}else{
					g.setColor(0);
					g.drawRect(listWidth-62, y+5, 50, 25);
					
					g.drawString("Skip", listWidth-57, y+8, Graphics.TOP|Graphics.LEFT);
				}
			}
			
		}
	}
	
	public void drawHeader(Graphics g, String header) {
		g.setFont(smallBoldFont);
		
		headerY = 0;
		// Without a top banner nothing is drawn this frame; the placeholder is loaded so the next
		// paint can show it.
		if(topAdd != null )
		{
			if(topAdFocused)
			{
				// A green band 2 pixels larger on each side marks the top banner as focused for
				// OK.
				g.setColor(150,200,0);
				g.fillRect(0, headerY-2, screenWidth, topAdd.getHeight()+4);
			}
		 g.drawImage(topAdd,screenWidth/2, headerY+1, Graphics.HCENTER|Graphics.TOP);
		
		} else { 
		
			int headerImageHeight = Constants.getPercentage(screenHeight, 10);
			if(headerImageHeight>40)
			{
				headerImageHeight=40;
			}
			try {
				topAdd = Image.createImage("/topadd.png"	);
				topAdd = Constants.scale(topAdd,screenWidth-20, headerImageHeight);
			} catch (IOException e) {
				e.printStackTrace();
			} 
		}
			g.setFont(smallFont);
	}

	public void drawFooter(Graphics g, String leftLabel, String rightLabel) {
		// The footer is drawn only if a label is longer than one character, so the default
		// single-space labels draw nothing.
		if ((leftLabel.length() > 1) || (rightLabel.length() > 1)) {
			g.setColor(headerFooterColor);
			
			if(bottomAdd != null )
			{
				if(bottomAdFocused)
				{
					g.setColor(150,200,0);
					g.fillRect(0, screenHeight-(bottomAdd.getHeight()+2), screenWidth, bottomAdd.getHeight()+4);
				}
			 // The bottom banner is anchored by its bottom edge to the screen bottom, centred
			 // horizontally.
			 g.drawImage(bottomAdd,screenWidth/2, screenHeight, Graphics.HCENTER|Graphics.BOTTOM);
			
			} else { 
			
				int headerImageHeight = Constants.getPercentage(screenHeight, 10);
				if(headerImageHeight>40)
				{
					headerImageHeight=40;
				}
				try {
					// As in the constructor, the placeholder bottom banner is loaded only on
					// screens wider than 128 pixels.
					if(bottomAdd == null && screenWidth>128)
					{
					bottomAdd = Image.createImage("/bottamad.png"	);
					bottomAdd = Constants.scale(bottomAdd,screenWidth-20, headerImageHeight);
					}
				} catch (IOException e) {
					e.printStackTrace();
				} 
			}
			
			g.setFont(smallFont);
		}
	}
	
	public void keyPressed(int keyCode) {
		// Any key other than OK clears banner focus, so OK opens a banner only when it directly
		// follows the key that focused it.
		if(keyCode != Constants.OK_KEY )
		{
			topAdFocused = false;
			bottomAdFocused =false ;
		}
		if (popupMode) {
			// Popup selection wraps in both directions; other keys are ignored in popup mode.
			switch (keyCode) {
			case Constants.DOWN_KEY:
				selectedItem++;
				if (selectedItem > popupItems.length - 1) {
					selectedItem = 0;
				}
				return;
				
			case Constants.UP_KEY:
				selectedItem--;
				if (selectedItem < 0) {
					selectedItem = popupItems.length - 1;
				}
				return;

			}
		} else if (!popupMode) {
			if(keyCode== Constants.UP_KEY)
			{
				if(!isSupportScreen)
				{
					selectedItem--;
					if (selectedItem < 0) 
					{ 
						// Moving above row 0 focuses the top banner when one exists, resetting the
						// list to row 0 with the same centring as CreateList.
						if(topAdd != null)
						{
							topAdFocused = true;
							
							selectedItem = 0;
							int center = listHeight / 2;
							int selectedBarHeight = imageHeight * (items.length / 2) + imageHeight;

							itemsStartY = center - selectedBarHeight;
							if (itemsStartY < headerHeight) {
								itemsStartY = headerHeight;
							}

							scrollIndex = 0;
							return;
						}else{
						
							// Without a top banner the selection wraps to the last row and the
							// list scrolls to show it: ten rows, visibleCount 7 and pitch 35 shift
							// itemsStartY up by 105 and set scrollIndex to 3.
							selectedItem = items.length - 1;
							if (selectedItem >= visibleCount - 1) {
							
								itemsStartY = itemsStartY - ((items.length - visibleCount)* imageHeight);
								scrollIndex = items.length - visibleCount;
								return;
	
							}
						}
					} else if (selectedItem < scrollIndex) {
						// Scrolls back one row only while the list is offset above the header's bottom.
						if (itemsStartY < headerHeight) {
							itemsStartY = itemsStartY + imageHeight;
							scrollIndex--;
							return;
						}
					}
				}else{
					// On the overlay, up and down scroll the help text only on narrow screens,
					// where that field is shown.
					if(screenWidth <= 128)
					{
						helpText.scrollUp();
						return;
					}
				}
				

			}else if(keyCode== Constants.DOWN_KEY)
			{
				if(!isSupportScreen)
				{
					selectedItem++;
					if (selectedItem > items.length - 1) {
						// Past the last row, the selection wraps to row 0 if there is no bottom
						// banner; otherwise the bottom banner takes focus and the last row stays
						// selected.
						if(bottomAdd == null)
						{
							selectedItem = 0;
							int center = listHeight / 2;
							int selectedBarHeight = imageHeight * (items.length / 2) + imageHeight;

							itemsStartY = center - selectedBarHeight;
							if (itemsStartY < headerHeight) {
								itemsStartY = headerHeight;
							}

							scrollIndex = 0;
							return;
						}else{
							bottomAdFocused = true;
							selectedItem--;
							return;
						}
					} else if (selectedItem >= visibleCount + scrollIndex) {
						itemsStartY = itemsStartY - imageHeight;
						scrollIndex++;
						return;

					}
				}else{
					if(screenWidth <= 128)
					{
						helpText.scrollDown();
						return;
					}
				}

			}else if(keyCode== Constants.EIGHT_KEY)
			{
			
			}else if(keyCode== Constants.OK_KEY)
			{
				 if(topAdFocused)
				{
					if(topAdd != null)
					{
						ApplicationMidlet.midlet.iOpenUrl(topAddURL);
					}
				}else if(bottomAdFocused)
				{
					if(bottomAdd != null)
					{
						ApplicationMidlet.midlet.iOpenUrl(bottomAddURL);
					}
				}else { 
					
					// The count also advances on presses that dismiss the overlay: press 3 shows
					// it, 4 dismisses it, 5 opens the story page, and 6 shows it again.
					keyPressCount++;
					// topAdLoaded is set only by adsReceived, so placeholder banners alone never
					// bring up the overlay.
					if(topAdd!=null && !isSupportScreen && topAdLoaded && keyPressCount%3== 0)
					{
						isSupportScreen = true;
					}else if(isSupportScreen)
					{
						// Go opens the top banner's URL before the story page; Skip opens only the
						// story page.
						if(goFocused)
						{
							isSupportScreen = false;
							ApplicationMidlet.midlet.iOpenUrl(topAddURL);
							SMSListCanvas.supportCanvas.openStoryPage();
						}else{
							isSupportScreen = false;
							SMSListCanvas.supportCanvas.openStoryPage();
						}
					}
					else {
						SMSListCanvas.supportCanvas.openStoryPage();
					}
				}
			}
			else if(keyCode== Constants.RIGHT_KEY)
			{
				// Outside the overlay, right and left focus the top and bottom banner; on the
				// overlay they move focus between Skip and Go.
				if(!isSupportScreen)
				{
					topAdFocused = true;
					bottomAdFocused = false;
				}else{
					if(!skipFocused)
					{
						goFocused = false;
						skipFocused = true;
					}
				}
			}else if(keyCode== Constants.LEFT_KEY)
			{
				if(!isSupportScreen)
				{
					topAdFocused = false;
					bottomAdFocused = true;
				}else{
					if(goFocused)
					{
					}else{
						goFocused = true;	
						skipFocused = false;
					}
				}
			}
		}
	}

	public String setStringLength(String str) {
		// Strings over 20 characters keep their first 20 and gain " ...", so a 25-character string
		// becomes 24 characters; exactly 20 stays unchanged.
		if (str.length() > 20) {
			String tempStr = str.substring(0, 20);
			str = tempStr + " ...";
		}

		return str;
	}
	public void adsReceived(Vector ad) {
		try{
			System.out.println("adsReceived "+ad);
		// Vectors shorter than two elements are ignored, but adCounter still advances, so the next
		// delivery goes to the other slot.
		if (ad != null && ad.size() >= 2) {
			if(adCounter%2!=0)
			{
				topAdd = (Image) ad.elementAt(0);
				if(topAdd != null )
				{
					topAdLoaded = true;
					if(topAdd.getHeight()>40)
					{
						// Banners taller than 40 pixels are rescaled to that height at screen
						// width minus 20.
						topAdd = Constants.scale(topAdd,screenWidth-20, 40);
					}
				}
				topAddURL = (String) ad.elementAt(1);
				System.out.println("topAddURL recive "+topAddURL);
			}else
			{
				bottomAdd = (Image) ad.elementAt(0);
				if(bottomAdd.getHeight()>40)
				{
					bottomAdd = Constants.scale(bottomAdd,screenWidth-20, 40);
				}
				bottomAddURL = (String) ad.elementAt(1);
				System.out.println("bottomAddURL recive "+bottomAddURL);
			}
		}
		ApplicationMidlet.midlet.supportCanvas.repaint();
		adCounter++;
		}catch (Exception e) {
		}
	}
	public void adsReceivedError(int errorCode) {
	}
	
	protected final void pointerPressed(int x, int y) {
		lastPointerY = y;
		if(!isSupportScreen){
			// Rows are tested by position alone, with both edges excluded and a 10-pixel margin on
			// each side.
			int cListY = itemsStartY;
			int selectedIndex= -1;
			// selectedIndex stays -1 when the tap hits no row, and the selection is then kept.
			for (int i = 0; i < items.length; i++) {
				cListY = itemsStartY + imageHeight * i;
				if(x>10 && x< listWidth-10 && y> cListY && y< cListY+imageHeight)
				{
					selectedIndex = i;
					break;
				}
			}
			if (selectedIndex != -1) {
			// Tapping the row that is already selected acts as OK before the selection is
			// reassigned.
			if(selectedItem == selectedIndex)
			{
				keyPressed(Constants.OK_KEY);
			}
			selectedItem= selectedIndex;
			}
			 if(topAdd != null)
			{
				if( y>1 && y< topAdd.getHeight())
				{
					if(x> listWidth/2-topAdd.getWidth()/2 && x< listWidth/2+topAdd.getWidth()/2)
					{
						ApplicationMidlet.midlet.iOpenUrl(topAddURL);
					}
				}
			}
			 if(bottomAdd != null )
				{
				 if(y > listHeight-bottomAdd.getHeight() && y < listHeight)
				 {
					 // Taps over the back button's width at the right edge do not open the bottom
					 // banner.
					 if(x> listWidth/2-bottomAdd.getWidth()/2 && x< listWidth/2+bottomAdd.getWidth()/2 && x<listWidth-backButton.getWidth())
						{
							ApplicationMidlet.midlet.iOpenUrl(bottomAddURL);
						}
				 }
				}
		}
		else
		{
			// Go and Skip match the 25-pixel band below supportBoxY, with Go taking x from 15 to
			// 74 and Skip the 60 pixels ending 12 from the right edge.
			if(y>supportBoxY && y<supportBoxY+25 )
			{
				System.out.println("in y range");
				if(x>=15 && x<75)
				{
					System.out.println("press Go");
					isSupportScreen = false;
					ApplicationMidlet.midlet.iOpenUrl(topAddURL);
					SMSListCanvas.supportCanvas.openStoryPage();
				}
				else if(x>=listWidth-72 && x< listWidth-12)
				{
					System.out.println("press Skip");
					isSupportScreen = false;
					SMSListCanvas.supportCanvas.openStoryPage();
				}
			}
		}
		
	}
	protected final void pointerDragged(int y) {
		// Only every fifth drag event steps the selection one row, up or down depending on which
		// side of the press point the drag lies.
		if(!isSupportScreen && frameCounter%5== 0)
		{
			if( y>lastPointerY)
				keyPressed(Constants.DOWN_KEY);
			else 
				keyPressed(Constants.UP_KEY);
		}
		frameCounter++;
		// Resetting at 15000, a multiple of five, keeps the every-fifth cadence across the wrap.
		if(frameCounter==15000)
		{
			frameCounter = 0;
		}
	}
}
