/*
 * Starts the program by showing the paint window, whose closing exits the process, and a separate
 * help window beside it.
 */
package elbeno;

import java.awt.EventQueue;

import javax.swing.JFrame;

// This is for running the whole application.
public class ElbeNo
{
	public static void main(String[] args)
	{
		// Both windows are built and shown on the Swing event dispatch thread.
		EventQueue.invokeLater(new Runnable() 
		{
			public void run()
			{
				PaintFrame frame = new PaintFrame();
				frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				frame.setVisible(true);
				
				Help helpU = new Help();
				helpU.setVisible(true);
			}
		});
	}
}
