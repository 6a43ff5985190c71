/*
 * Lays out and draws a scrollable block of text with MIDP Graphics. setWidthHeight fixes the text
 * area and must run before setText, because setText wraps the string to that width with
 * getTextRows and sizes the scrollbar thumb from it. scrollUp and scrollDown move a pixel offset,
 * which paint subtracts from each row's y position, and move the thumb with it. Resizing after
 * setText leaves the rows wrapped to the old width.
 */
package MelnoVio;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class ScrollableTextFieldExt
{

	public int scrollbarWidth;
	public int scrollbarHeight;
	private int scrollbarY;
	public int scrollbarColor;
	public int borderWidth;
	public int borderColor;
	public int bgColor;
	public Font textFont;

	public int textColor;
	private int padding;
	private int rowSpacing;
	private int width;
	private int height;
	private int textAreaWidth;
	private int textAreaHeight;
	/**
	 * Pixel offset of the first visible text pixel, kept between 0 and max(0, totalTextHeight -
	 * textAreaHeight) by scroll.
	 */
	private int scrollPosition;
	private int totalTextHeight;
    private String textRows[];
	private int x;
	private int y;
	    public ScrollableTextFieldExt()
    {
        scrollbarWidth = 4;
        scrollbarHeight = 0;
        scrollbarY = 0;
        scrollbarColor = 0xff;
        borderWidth = 1;
        borderColor = 0;
        bgColor = 0xffffff;
        textFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        textColor = 0;
        padding = 1;
        rowSpacing = 2;
        width = 0;
        height = 0;
        textAreaWidth = 0;
        textAreaHeight = 0;
        scrollPosition = 0;
        totalTextHeight = 0;
        textRows = null;
		
    }

  
	public void setWidthHeight(int width,int height)
	{
		this.width = width;
		this.height = height;
		// With width 100, border 1, padding 1 and scrollbar 4, the text area is 100 - 2 - 2 - 4 =
		// 92 pixels wide, and the scrollbar column starts at x 92.
		textAreaWidth = (width - borderWidth * 2 - padding * 2) - scrollbarWidth;
        textAreaHeight = (height - borderWidth * 2 - padding * 2);
           
       
	}
	
	public void setXYCordinate(int x,int y)
	{
		this.x = x;
		this.y = y;
	}
    public void paint(Graphics g)
    {
    	g.translate(x, y);
        g.setColor(textColor);
        g.setFont(textFont);
        // Both translations are undone in reverse order at the end, so the caller's origin is
        // restored.
        g.translate(borderWidth + padding, borderWidth + padding);
        // Rows scrolled above or below the area, and text that would run into the scrollbar
        // column, are cut off here.
        g.setClip(0, 0, textAreaWidth, textAreaHeight);
        if(textRows != null)
        {
            // Row i sits at i * (font height + rowSpacing) - scrollPosition; with font height 12,
            // spacing 2 and offset 25, row 3 lands at 42 - 25 = 17.
            for(int i = 0; i < textRows.length; i++)
                g.drawString(textRows[i], 0, i * (textFont.getHeight() + rowSpacing) - scrollPosition, Graphics.TOP | Graphics.LEFT);
        }
        g.setClip(0, 0, width, height);
        // When the text fits, setText makes the thumb textAreaHeight tall, which with defaults is
        // height - 4, so the thumb is hidden.
        if(scrollbarHeight < height - 15)
        {
            g.setColor(scrollbarColor);
            g.fillRect(textAreaWidth, scrollbarY, scrollbarWidth, scrollbarHeight);
        }
        g.translate(-(borderWidth + padding), -(borderWidth + padding));
        g.translate(-x, -y);
    }

    public void scrollDown()
    {
        scroll(25);
    }

    public void scrollUp()
    {
        scroll(-25);
    }

    private void scroll(int delta)
    {
        scrollPosition += delta;
        if(scrollPosition < 0)
            scrollPosition = 0;
        else
        if(scrollPosition > totalTextHeight - textAreaHeight)
            scrollPosition = Math.max(0, totalTextHeight - textAreaHeight);
        // With total 280 and area 96, the largest offset is 184, giving thumb y 96 * 184 / 280 =
        // 63; a 32 pixel thumb then ends at 95, inside the area.
        scrollbarY = totalTextHeight > 0 ? (textAreaHeight * scrollPosition) / totalTextHeight : 0;
    }

    public void setText(String text)
    {
        textRows = getTextRows(text, textFont, textAreaWidth);
        totalTextHeight = textRows.length * (rowSpacing + textFont.getHeight());
        // Thumb height is area squared over total text height, so 96 * 96 / 280 = 32, capped at
        // the full area.
        if(totalTextHeight > 0)
            scrollbarHeight = Math.min(textAreaHeight, (textAreaHeight * textAreaHeight) / totalTextHeight);
        else
            scrollbarHeight = textAreaHeight;
        scrollbarY = 0;
        scrollPosition = 0;
    }

    // Wraps text into rows no wider than maxWidth; a "!" following a space forces a line break and is dropped.
    public static String[] getTextRows(String text, Font font, int maxWidth)
    {
        String nextChar = "";
        String lineEnd = "!";
        Vector lines = new Vector();
        StringBuffer line = new StringBuffer();
        int start = 0;
        int nextIndex;
        // With no space at all, the whole text is one word; empty text yields an empty word, no
        // rows and a zero-length array.
        if((nextIndex = text.indexOf(' ')) == -1)
            nextIndex = text.length();
        int currentWidth = 0;
        int spaceWidth = font.stringWidth(" ");
        do
        {
            if(nextIndex == -1)
                break;
            String word = text.substring(start, nextIndex);
            // Only looks one character past the space when at least three characters remain.
            if(nextIndex < text.length() - 3)
                nextChar = text.substring(nextIndex + 1, nextIndex + 2);
            else
                nextChar = "";
            nextChar.trim();
            int wordWidth = font.stringWidth(word);
            currentWidth += wordWidth;
            if(line.length() > 0)
                currentWidth += spaceWidth;
            // A word wider than maxWidth on an empty line is still placed there alone.
            if(line.length() > 0 && currentWidth > maxWidth || lineEnd.equalsIgnoreCase(nextChar))
            {
                if(lineEnd.equalsIgnoreCase(nextChar))
                {
                    if(line.length() > 0)
                        line.append(' ');
                    line.append(word);
                }
                lines.addElement(line.toString());
                line.setLength(0);
                if(!lineEnd.equalsIgnoreCase(nextChar))
                    line.append(word);
                // After a width break the new line already holds the word, so its width carries
                // over; after a forced break the line starts empty.
                currentWidth = lineEnd.equalsIgnoreCase(nextChar) ? 0 : wordWidth;
            } else
            {
                if(line.length() > 0)
                    line.append(' ');
                line.append(word);
            }
            if(nextIndex == text.length())
                break;
            // Skips both the space and the "!" so neither reaches the output; for "ab !cd" the
            // rows are "ab" and "cd".
            if(lineEnd.equalsIgnoreCase(nextChar))
                start = nextIndex + 2;
            else
                start = nextIndex + 1;
            if((nextIndex = text.indexOf(' ', start)) == -1)
                nextIndex = text.length();
        } while(true);
        if(line.length() > 0)
            lines.addElement(line.toString());
        String result[] = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }

	
}
