package elbeno;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;

// Creates and handles a line drawing.
class OurLine  extends JComponent implements PaintObject
{
	private Line2D line;
	private Rectangle2D frame;
	private Color clr;
	
	// Creates the line object for painting.
	public OurLine(double x, double y, Color aColor)
	{
		// The line is horizontal, 20 wide and centred on the point: x=50, y=30 gives (40,30) to
		// (60,30).
		line = new Line2D.Double(x-10,y,x+10,y);
		// A line has no area to test the mouse against, so this SIZE by SIZE box centred on the
		// same point serves as its hit area.
		frame = new Rectangle2D.Double(x-10,y-10,SIZE,SIZE);
		clr = aColor;
	}
	
	// Calls draw to show the object.
	public void draw(Graphics2D g)
	{
		g.setColor(clr);
		g.draw(line);
	}
	
	// Moves the object.
	public void move(double x, double y)
	{
		// The line and its box must move together, or clicks would miss the visible line.
		line.setLine(x-10,y,x+10,y);
		frame.setFrame(x-10,y-10,SIZE,SIZE);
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
