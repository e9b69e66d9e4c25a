package elbeno;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

// Creates a help window with a button to open up the help web page.
class Help  extends JFrame
{
	private ActionHelp hListener;
	
	// Constructor for the help window.
	public Help()
	{
		setSize(100,100);
		// Placing the window at x = DEFAULT_WIDTH puts it just right of a paint frame that starts
		// at the screen's left edge.
		setLocation(PaintFrame.DEFAULT_WIDTH,0);
		hListener = new ActionHelp();
		
		JPanel panel = new JPanel();
		panel.setLayout(new GridLayout(1,1));
		
		JButton helpU = new JButton("HELP ME!");
		helpU.addActionListener(hListener);
		panel.add(helpU);
		getContentPane().add(panel, BorderLayout.CENTER);
	}
	
	// Action listener which will listen for when the 
	// help button has been pressed and then handle it.
	private class ActionHelp implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			try
			{
				Runtime.getRuntime().exec("cmd.exe /c start http://help.example/paint");
			}
			catch(IOException ex)
			{
				System.out.println(ex.getMessage());
				System.out.println();
			}
		}
	}
}
