package elbeno;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Point2D;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JTextArea;

// The main window for which the program will run.  
// This holds all buttons, drop downs, check boxes and
// the paint area in which pictures are drawn.
class PaintFrame  extends JFrame 
{
	private PaintComponent component;
	
	private JCheckBox fill;
	private JComboBox shapeCB;
	private JComboBox colorCB;
	private JButton toFront;
	private JButton toBack;
	private JButton goColor;
	private JButton goText;
	private JTextArea textBox;
	private JPanel panel;
	private JMenuBar menu;
	private String uText;
	
	private String curShape;
	private Color curColor;
	
	public static final int DEFAULT_WIDTH  = 600;
	public static final int DEFAULT_HEIGHT = 400;
	
	// Constructor where the buttons are first created and put into place.
	public PaintFrame()
	{
		setTitle("MouseTest");
		setSize(DEFAULT_WIDTH, DEFAULT_HEIGHT);
		// build creates every control, so it has to run before they are added to the panel.
		build();
		component = new PaintComponent();
		
		panel = new JPanel();
		// The grid fills row by row: the first five controls form the top row and the last three
		// the second row.
		panel.setLayout(new GridLayout(2,5));
		panel.add(shapeCB);
		panel.add(textBox);
		panel.add(colorCB);
		panel.add(toFront);
		panel.add(fill);
		panel.add(goText);
		panel.add(goColor);
		panel.add(toBack);
		panel.setBorder(BorderFactory.createEtchedBorder());
		getContentPane().add(panel, BorderLayout.NORTH);
		
		// JFrame.add goes to the content pane's centre, so the paint area takes all space below
		// the control panel.
		add(component);
	}
	
	// This creates the different items for the
	// code. Each component is created and then
	// an action listener is added to it if
	// necessary. It also sets the variables
	// that will be needed.
	private void build()
	{
		PaintAction listener = new PaintAction();
		menu = new JMenuBar();
		fill = new JCheckBox("Filled Shape");
		goText = new JButton("Save Text");
		goText.addActionListener(listener);
		goText.setEnabled(false);
		goColor = new JButton("Apply to Selected");
		goColor.addActionListener(listener);
		
		shapeCB = new JComboBox<String>();
		shapeCB.addItem("Oval");
		shapeCB.addItem("Square");
		shapeCB.addItem("Line");
		shapeCB.addItem("Text");
		shapeCB.addItemListener(listener);
		// Starting from the combo's selection keeps curShape in step with what the user sees
		// before any change event.
		curShape = (String)shapeCB.getSelectedItem();
		
		toFront = new JButton("Selected to Front");
		toFront.addActionListener(listener);
		toBack = new JButton("Selected to Back");
		toBack.addActionListener(listener);
		
		textBox = new JTextArea();
		textBox.setText("Type Here");
		// uText changes only when Save Text is pressed, so typed but unsaved text is not used for
		// new text objects.
		uText = textBox.getText();
		textBox.setEditable(true);
		textBox.setEnabled(false);
		textBox.setBorder(BorderFactory.createEtchedBorder());
		
		colorCB = new JComboBox<String>();
		colorCB.addItem("BLACK");
		colorCB.addItem("BLUE");
		colorCB.addItem("CYAN");
		colorCB.addItem("GRAY");
		colorCB.addItem("MAGENTA");
		colorCB.addItem("GREEN");
		colorCB.addItem("ORANGE");
		colorCB.addItem("PINK");
		colorCB.addItem("RED");
		colorCB.addItem("WHITE");
		colorCB.addItem("YELLOW");
		colorCB.addItemListener(listener);
		// Black matches the first colour item, which is selected at start.
		curColor = Color.BLACK;
	}
	
	// Listener for the buttons on the frame.
	private class PaintAction implements ActionListener, ItemListener
	{
		// Listens for changes that happen to the normal buttons.
		public void actionPerformed(ActionEvent event)
		{
			Object action = event.getSource();
			
			if(action.equals(toFront))
				component.moveToFront();
			else if(action.equals(toBack))
				component.moveToBack();
			else if(action.equals(goText))
				uText = textBox.getText();
			else
				component.paintColor();
		}
		
		// Listens for changes that happen to the drop down boxes.
		public void itemStateChanged(ItemEvent event)
		{
			Object action =  event.getSource();
			String colorStr;
			if(action.equals(shapeCB))
			{
				// Item events fire for both the deselected and the selected entry; reading
				// getSelectedItem makes both give the same result.
				curShape = (String)shapeCB.getSelectedItem();
				System.out.println(curShape);
				
				// These strings must match the combo items above and the checks in add.
				if(curShape.equals("Text"))
				{
					goText.setEnabled(true);
					textBox.setEnabled(true);
				}
				else
				{
					goText.setEnabled(false);
					textBox.setEnabled(false);
				}
			}
			else if(action.equals(colorCB))
			{
				colorStr = (String)colorCB.getSelectedItem();
				System.out.println(colorStr);
				
				// Each string must match an item added to colorCB; anything unmatched becomes
				// yellow.
				if(colorStr.equals("BLACK"))
					curColor = Color.BLACK;
				else if(colorStr.equals("BLUE"))
					curColor = Color.BLUE;
				else if(colorStr.equals("CYAN"))
					curColor = Color.CYAN;
				else if(colorStr.equals("GRAY"))
					curColor = Color.GRAY;
				else if(colorStr.equals("GREEN"))
					curColor = Color.GREEN;
				else if(colorStr.equals("MAGENTA"))
					curColor = Color.MAGENTA;
				else if(colorStr.equals("ORANGE"))
					curColor = Color.ORANGE;
				else if(colorStr.equals("PINK"))
					curColor = Color.PINK;
				else if(colorStr.equals("RED"))
					curColor = Color.RED;
				else if(colorStr.equals("WHITE"))
					curColor = Color.WHITE;
				else
					curColor = Color.YELLOW;
			}
		}
	}
	
	// The paint area of the frame.  Will handle all shape drawing,
	// mouse activity, shape/text/color selection, and
	// layer positioning.
	private class PaintComponent  extends JComponent 
	{
		private static final int SIDELENGTH = 20;
		private ArrayList<PaintObject> doodle;
		private PaintObject current;
		
		// Construction where the list and current shape are created.
		public PaintComponent() 
		{
			doodle = new ArrayList<PaintObject>();
			current = null;
			
			addMouseListener(new MouseHandler());
			addMouseMotionListener(new MouseMotionHandler());
		}
		
		// Paints the components in the order that they are found in the ArrayList.
		public void paintComponent(Graphics g) 
		{
			Graphics2D g2 = (Graphics2D) g;
			
			// List order is paint order, so later entries are drawn on top.
			for (PaintObject r : doodle)
					r.draw(g2);
		}
		
		// Determins, through the use of an ArrayList, if the mouse is over 
		// and shape that has been drawn.
		public PaintObject find(Point2D p) 
		{
			// Searching from the end returns the topmost object, the one the user sees, when
			// shapes overlap.
			for (int i = doodle.size() - 1; i >= 0; i--) 
				if (doodle.get(i).getObject().contains(p))
					return doodle.get(i);
			return null;
		}
		
		// Adds an object that needs to be drawn and creates the appropriate 
		// object that needs to be drawn.
		public void add(Point2D p)
		{
			double x = p.getX();
			double y = p.getY();
			if(curShape.equals("Oval"))
				current = new OurOval(x,y,curColor,fill.isSelected());
			else if(curShape.equals("Square"))
				current = new OurRect(x,y,curColor,fill.isSelected());
			else if(curShape.equals("Line"))
				current = new OurLine(x,y,curColor);
			else if(curShape.equals("Text"))
				current = new OurText(uText,x,y,curColor);
			
			doodle.add(current);
			repaint();
		}
		
		// Removes the object that is passed to it from the ArrayList.
		private void remove(PaintObject s) 
		{
			if (s == null) return;

			// Clearing current keeps later drags, colour changes and reordering from acting on an
			// object no longer drawn.
			if (s == current) current = null;
			doodle.remove(s);
			repaint();
		}
		
		// Paints the object that pointer current reference is pointing to
		// with the pointer curcolor.
		private void paintColor()
		{
			if(current != null)
			{
				current.setColor(curColor);
				repaint();
			}
		}
		
		// Moves the current object that pointer is pointing to 
		// to the back of the list.
		private void moveToBack()
		{
			if(current != null)
			{
				int end = 0;
				int start = doodle.indexOf(current);
				// Each object before current shifts up one slot, keeping their order: [A,B,C] with
				// current C gives [C,A,B].
				for(int i = start; i > end; i--)
					doodle.set(i, doodle.get(i-1));
				doodle.set(0,current);
				repaint();
			}
		}
		
		// Moves the current object that pointer is pointing to 
		// to the front of the list.
		private void moveToFront()
		{
			if(current != null)
			{
				int end = doodle.size()-1;
				int start = doodle.indexOf(current);
				// Each object after current shifts down one slot, keeping their order: [A,B,C]
				// with current A gives [B,C,A].
				for(int i = start; i < end; i++)
					doodle.set(i, doodle.get(i+1));
				doodle.set(end,current);
				repaint();
			}
		}

		// MouseListener for the paint area.
		private class MouseHandler extends MouseAdapter 
		{
			// Selects the object under the mouse, or adds a new one
			// if there is none. Also moves the object to the front.
			public void mousePressed(MouseEvent event) 
			{
				// A press on an existing object selects it. A press on empty space creates a new
				// object of the current shape, which becomes current.
				current = find(event.getPoint());

				if (current == null) 
					add(event.getPoint());
				// The selected or new object is raised so it draws on top while it is dragged.
				moveToFront();
			}

			// Checks to see if the object the mouse is currently over
			// has been double clicked. If so it will get rid of that object.
			public void mouseClicked(MouseEvent event) 
			{
				current = find(event.getPoint());

				// The second click of a double click removes the topmost object under the pointer.
				if (current != null && event.getClickCount() >= 2)
					remove(current);
			}
			
		}

		// Mouse Motion handler for the frame.
		private class MouseMotionHandler implements MouseMotionListener 
		{
			// Allows the cursor to change icons if it is over an
			// object that has been drwan.
			public void mouseMoved(MouseEvent event) 
			{
				// This uses the same hit test as selection, so the move cursor shows exactly where
				// a press would pick an object.
				if (find(event.getPoint()) == null)
					setCursor(Cursor.getDefaultCursor());
				else
					setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
			}

			// Allows the objects to be dragged at a click.
			public void mouseDragged(MouseEvent event) 
			{
				if (current != null) 
				{
					int x = event.getX();
					int y = event.getY();

					// Each object centres itself on the given point, so the object's centre jumps
					// to the cursor.
					current.move(x,y);
					repaint();
				}
			}
		}
	}
}
