package elbeno;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;

// Creates and handles a text drawing.
class OurText  extends JComponent implements PaintObject
{
	private String text;
	private Color clr;
	private int x;
	private int y;
	private Rectangle2D frame;
	
	// Creates the text object for painting.
	public OurText(String txt, double ax, double ay, Color aColor)
	{
		text = txt;
		clr = aColor;
		// drawString takes int coordinates, so the point is truncated to int.
		x = (int)ax;
		y = (int)ay;
		// The hit box is always 60 by 10 above the baseline, whatever the text's length: x=100,
		// y=50 gives 70..130 by 40..50.
		frame = new Rectangle2D.Double(x-30,y-10,60,10);
	}
	
	// Calls draw to show the object.
	public void draw(Graphics2D g)
	{
		g.setColor(clr);
		// The text starts 30 left of the point with its baseline at y, matching the left edge of
		// the hit box.
		g.drawString(text,x-30,y);
	}
	
	// Moves the object.
	public void move(double ax, double ay)
	{
		x = (int)ax;
		y = (int)ay;
		frame.setFrame(x-30,y-10,60,10);
	}
	
	// Returns the actual object so that it
	// can be compared to the mouse location.
	public Rectangle2D getObject()
	{
		return frame;
	}
	
	// Sets the color of the object to the value passed to it.
	public void setColor(Color c)
	{
		clr = c;
	}
}
