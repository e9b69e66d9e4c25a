package elbeno;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.RectangularShape;

// Interface for each individual object used for doodling.
public interface PaintObject
{
	// The side length of each object that is drawn.
	public static final int SIZE = 20;
	
	// Allows access to the actual object so that it 
	// can be compared to where the mouse is located.
	RectangularShape getObject();
	
	// Draws the object.
	void draw(Graphics2D g);
	
	// Moves the object.
	void move(double x, double y);
	
	// Sets the color of the object.
	void setColor(Color c);
}
