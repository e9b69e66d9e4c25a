package elbeno;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

import javax.swing.JComponent;

// Creates and handles an oval drawing.
class OurOval  extends JComponent implements PaintObject
{
	private Ellipse2D oval;
	private Color clr;
	private boolean fill;
	
	// Creates the oval object for painting.
	public OurOval(double x, double y, Color aColor, boolean aFill)
	{
		// The ellipse is a circle of diameter SIZE centred on the point: x=50, y=30 gives bounds
		// 40..60 by 20..40.
		oval = new Ellipse2D.Double(x-10,y-10,SIZE,SIZE);
		clr = aColor;
		fill = aFill;
	}
	
	// Calls draw to show the object.
	public void draw(Graphics2D g)
	{
		g.setColor(clr);
		if(fill)
			g.fill(oval);
		else
			g.draw(oval);
	}
	
	// Moves the object.
	public void move(double x, double y)
	{
		oval.setFrame(x-10,y-10,SIZE,SIZE);
	}
	
	// Returns the actual object so that it
	// can be compared to the mouse location.
	public Ellipse2D getObject()
	{
		return oval;
	}
	
	// Sets the color of the object to the value passed to it.
	public void setColor(Color c)
	{
		clr = c;
	}
}
