package elbeno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// Drives the paint window as a user does and reads what its paint area shows.
public class PaintFrameTest
{
	/**
	 * Pixels the paint area leaves unpainted keep this colour, which is not in the colour
	 * drop-down, so they can be told apart from drawn shapes.
	 */
	static final int BACKGROUND = new Color(1, 2, 3).getRGB();

	private PaintFrame frame;
	private JComponent area;

	// Runs the given code on the event thread and waits for it.
	static void onEdt(Runnable r) throws Exception
	{
		EventQueue.invokeAndWait(r);
	}

	// Finds the first component of the given type whose label (button text or first item) is given.
	static <T extends Component> T find(Container c, Class<T> type, String label)
	{
		for (Component k : c.getComponents())
		{
			// A drop-down is matched by its first item, not its selection, so choose("Oval", ...)
			// still finds it after another item is picked.
			String text = k instanceof AbstractButton ? ((AbstractButton)k).getText()
				: k instanceof JComboBox ? String.valueOf(((JComboBox<?>)k).getItemAt(0)) : null;
			// A component is checked before its children, depth first; null comes back when
			// nothing matches.
			if (type.isInstance(k) && (label == null || label.equals(text)))
				return type.cast(k);
			T t = k instanceof Container ? find((Container)k, type, label) : null;
			if (t != null)
				return t;
		}
		return null;
	}

	// Opens the paint window.
	@Before
	public void open() throws Exception
	{
		onEdt(() ->
		{
			frame = new PaintFrame();
			frame.setVisible(true);
			// The paint area is taken to be the centre component of the content pane's
			// BorderLayout; the cast fails if that layout changes.
			area = (JComponent)((BorderLayout)frame.getContentPane().getLayout()).getLayoutComponent(BorderLayout.CENTER);
		});
	}

	// Closes every window a test opened.
	@After
	public void close() throws Exception
	{
		onEdt(() ->
		{
			for (Frame f : Frame.getFrames())
				f.dispose();
		});
	}

	// Presses the button or check box with the given text.
	private void click(String text) throws Exception
	{
		onEdt(() -> find(frame, AbstractButton.class, text).doClick());
	}

	// Chooses an item of the drop-down whose first item is given.
	private void choose(String first, String item) throws Exception
	{
		onEdt(() -> find(frame, JComboBox.class, first).setSelectedItem(item));
	}

	// Sends a mouse event of the given kind to the paint area.
	private void mouse(int id, int x, int y, int count) throws Exception
	{
		// Dispatched straight to the area with no modifiers, so no real mouse or focus is needed.
		onEdt(() -> area.dispatchEvent(new MouseEvent(area, id, System.currentTimeMillis(),
			0, x, y, count, false, MouseEvent.BUTTON1)));
	}

	// Presses and releases the mouse at a spot, as a single click does.
	private void press(int x, int y) throws Exception
	{
		mouse(MouseEvent.MOUSE_PRESSED, x, y, 1);
		mouse(MouseEvent.MOUSE_RELEASED, x, y, 1);
		mouse(MouseEvent.MOUSE_CLICKED, x, y, 1);
	}

	// Double-clicks a spot.
	private void doubleClick(int x, int y) throws Exception
	{
		// A real double-click delivers a full single click first, then the press, release and
		// click with count 2.
		press(x, y);
		mouse(MouseEvent.MOUSE_PRESSED, x, y, 2);
		mouse(MouseEvent.MOUSE_RELEASED, x, y, 2);
		mouse(MouseEvent.MOUSE_CLICKED, x, y, 2);
	}

	// An image of the paint area's size, filled with the background colour.
	private BufferedImage blank()
	{
		BufferedImage img = new BufferedImage(area.getWidth(), area.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(new Color(BACKGROUND));
		g.fillRect(0, 0, img.getWidth(), img.getHeight());
		g.dispose();
		return img;
	}

	// Paints the paint area over the background colour, as it would show.
	private BufferedImage shot() throws Exception
	{
		BufferedImage img = blank();
		// Expected background pixels hold only where the area leaves the image untouched.
		onEdt(() -> area.paint(img.getGraphics()));
		return img;
	}

	// The colour shown at a spot of the paint area.
	private int at(int x, int y) throws Exception
	{
		return shot().getRGB(x, y);
	}

	// Oval, Square and Line are drawn 20 pixels across, centred where pressed, filled when ticked.
	@Test
	public void placesShapes() throws Exception
	{
		int black = Color.BLACK.getRGB();
		press(100, 100);
		click("Filled Shape");
		press(200, 100);
		choose("Oval", "Square");
		press(300, 100);
		choose("Oval", "Line");
		press(400, 100);
		BufferedImage img = shot();
		// The first oval was placed before Filled Shape was ticked, so its centre stays background
		// while its top edge at y 90 is black and y 88 lies outside.
		assertEquals(BACKGROUND, img.getRGB(100, 100));
		assertEquals(black, img.getRGB(100, 90));
		assertEquals(BACKGROUND, img.getRGB(100, 88));
		assertEquals(black, img.getRGB(200, 100));
		assertEquals(BACKGROUND, img.getRGB(200, 111));
		// Corners of the filled square centred at 300,100: 291,91 and 309,109.
		assertEquals(black, img.getRGB(291, 91));
		assertEquals(black, img.getRGB(309, 109));
		assertEquals(black, img.getRGB(391, 100));
		assertEquals(BACKGROUND, img.getRGB(400, 95));
		assertEquals(BACKGROUND, img.getRGB(412, 100));
	}

	// Text enables the text box and Save Text; the saved text is drawn where pressed.
	@Test
	public void drawsSavedText() throws Exception
	{
		JTextArea box = find(frame, JTextArea.class, null);
		AbstractButton save = find(frame, AbstractButton.class, "Save Text");
		assertFalse(box.isEnabled() || save.isEnabled());
		choose("Oval", "Text");
		assertTrue(box.isEnabled() && save.isEnabled());
		onEdt(() -> box.setText("Hello"));
		click("Save Text");
		// Changing the box after saving shows that the saved text, not the box's current text, is
		// drawn.
		onEdt(() -> box.setText("Other"));
		press(300, 200);
		BufferedImage want = blank();
		Graphics2D g = want.createGraphics();
		g.setColor(Color.BLACK);
		g.setFont(area.getFont());
		// Text is expected with its baseline starting 30 pixels left of the press, at 270,200, in
		// the area's font.
		g.drawString("Hello", 270, 200);
		BufferedImage got = shot();
		for (int x = 260; x < 340; x++)
			for (int y = 180; y < 210; y++)
				assertEquals(want.getRGB(x, y), got.getRGB(x, y));
		choose("Oval", "Line");
		assertFalse(box.isEnabled() || save.isEnabled());
	}

	// Each colour of the drop-down colours new shapes; Apply to Selected recolours the last one.
	@Test
	public void coloursShapes() throws Exception
	{
		String[] names = {"BLACK", "BLUE", "CYAN", "GRAY", "MAGENTA", "GREEN", "ORANGE", "PINK", "RED", "WHITE", "YELLOW"};
		Color[] colours = {Color.BLACK, Color.BLUE, Color.CYAN, Color.GRAY, Color.MAGENTA, Color.GREEN,
			Color.ORANGE, Color.PINK, Color.RED, Color.WHITE, Color.YELLOW};
		click("Filled Shape");
		// Centres 40 apart, 30 to 430, keep the 20-pixel shapes from overlapping.
		for (int i = 0; i < names.length; i++)
		{
			choose("BLACK", names[i]);
			press(30 + 40 * i, 100);
		}
		choose("BLACK", "RED");
		click("Apply to Selected");
		BufferedImage img = shot();
		// The last shape, yellow at 430, is the one recoloured to red, so it is checked apart.
		for (int i = 0; i < names.length - 1; i++)
			assertEquals(names[i], colours[i].getRGB(), img.getRGB(30 + 40 * i, 100));
		assertEquals(Color.RED.getRGB(), img.getRGB(430, 100));
	}

	// Pressing a shape brings it (the top one where shapes overlap) to the front, dragging moves it.
	@Test
	public void movesShape() throws Exception
	{
		click("Filled Shape");
		choose("BLACK", "RED");
		press(100, 100);
		choose("BLACK", "BLUE");
		// Red spans about 90 to 110 and blue 105 to 125; both cover x 107, where blue is on top.
		press(115, 100);
		assertEquals(Color.BLUE.getRGB(), at(107, 100));
		press(107, 100);
		assertEquals(Color.BLUE.getRGB(), at(107, 100));
		// x 95 lies only in red, so pressing there brings red over blue at 107.
		mouse(MouseEvent.MOUSE_PRESSED, 95, 100, 1);
		assertEquals(Color.RED.getRGB(), at(107, 100));
		mouse(MouseEvent.MOUSE_DRAGGED, 200, 150, 0);
		mouse(MouseEvent.MOUSE_RELEASED, 200, 150, 1);
		BufferedImage img = shot();
		assertEquals(Color.RED.getRGB(), img.getRGB(200, 150));
		assertEquals(BACKGROUND, img.getRGB(95, 100));
		assertEquals(Color.BLUE.getRGB(), img.getRGB(107, 100));
	}

	// Double-clicking a shape removes it.
	@Test
	public void deletesShape() throws Exception
	{
		click("Filled Shape");
		press(100, 100);
		doubleClick(100, 100);
		assertEquals(BACKGROUND, at(100, 100));
	}

	// After a delete, the layer buttons neither bring the deleted shape back nor erase another.
	@Test
	public void deletedShapeStaysGone() throws Exception
	{
		click("Filled Shape");
		press(100, 100);
		press(200, 100);
		doubleClick(100, 100);
		click("Selected to Back");
		click("Selected to Front");
		assertEquals(BACKGROUND, at(100, 100));
		assertEquals(Color.BLACK.getRGB(), at(200, 100));
	}

	// Selected to Back and to Front paint the selected shape under and over the others.
	@Test
	public void ordersLayers() throws Exception
	{
		click("Filled Shape");
		choose("BLACK", "RED");
		press(100, 100);
		choose("BLACK", "BLUE");
		press(115, 100);
		// Blue, the last placed, is the selected shape here.
		click("Selected to Back");
		assertEquals(Color.RED.getRGB(), at(107, 100));
		click("Selected to Front");
		assertEquals(Color.BLUE.getRGB(), at(107, 100));
	}

	// The paint area shows the move cursor over a shape, the default one elsewhere.
	@Test
	public void showsMoveCursor() throws Exception
	{
		// The oval is unfilled, yet its centre counts as over the shape.
		press(100, 100);
		mouse(MouseEvent.MOUSE_MOVED, 100, 100, 0);
		assertEquals(Cursor.MOVE_CURSOR, area.getCursor().getType());
		mouse(MouseEvent.MOUSE_MOVED, 300, 200, 0);
		assertEquals(Cursor.DEFAULT_CURSOR, area.getCursor().getType());
	}

	// With nothing placed, the buttons that act on the selected shape change nothing.
	@Test
	public void buttonsWithNothingSelected() throws Exception
	{
		click("Apply to Selected");
		click("Selected to Front");
		click("Selected to Back");
		BufferedImage img = shot();
		for (int x = 0; x < img.getWidth(); x++)
			for (int y = 0; y < img.getHeight(); y++)
				assertEquals(BACKGROUND, img.getRGB(x, y));
	}
}
