package elbeno;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;

// Creates and handles a rectangle drawing.
class OurRect  extends JComponent implements PaintObject
{
	private Rectangle2D rect;
	private Color clr;
	private boolean fill;
	
	// Creates the rectangle object for painting.
	public OurRect(double x, double y, Color aColor, boolean aFill)
	{
		// The square is SIZE on a side and centred on the point: x=50, y=30 gives corners (40,20)
		// and (60,40).
		rect = new Rectangle2D.Double(x-10,y-10,SIZE,SIZE);
		clr = aColor;
		fill = aFill;
	}
	
	// Calls draw to show the object.
	public void draw(Graphics2D g)
	{
		g.setColor(clr);
		if(fill)
			g.fill(rect);
		else
			g.draw(rect);
	}
	
	// Moves the object.
	public void move(double x, double y)
	{
		rect.setFrame(x-10,y-10,SIZE,SIZE);
	}
	
	// Returns the actual object so that it
	// can be compared to the mouse location.
	public Rectangle2D getObject()
	{
		return rect;
	}
	
	// Sets the color of the object to the value passed to it.
	public void setColor(Color c)
	{
		clr = c;
	}
}
