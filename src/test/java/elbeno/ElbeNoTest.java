package elbeno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Test;

// Starts the program as its jar does and looks at the windows it opens.
public class ElbeNoTest
{
	// Closes every window the test opened.
	@After
	public void close() throws Exception
	{
		PaintFrameTest.onEdt(() ->
		{
			for (Frame f : Frame.getFrames())
				f.dispose();
		});
	}

	// ElbeNo.main opens the paint window with all its controls, and the help window.
	@Test
	public void opensBothWindows() throws Exception
	{
		ElbeNo.main(new String[0]);
		// An empty task queued after main returns runs only after the events main queued, so the
		// windows exist before they are looked for.
		PaintFrameTest.onEdt(() -> {});
		Frame paint = null;
		Frame help = null;
		// getFrames also returns frames disposed by earlier tests, so only showing ones are taken.
		for (Frame f : Frame.getFrames())
			if (f.isShowing() && f instanceof PaintFrame)
				paint = f;
			else if (f.isShowing() && f instanceof Help)
				help = f;
		assertEquals("MouseTest", paint.getTitle());
		assertEquals(PaintFrame.DEFAULT_WIDTH, paint.getWidth());
		assertEquals(PaintFrame.DEFAULT_HEIGHT, paint.getHeight());
		for (String label : new String[] {"Filled Shape", "Save Text", "Apply to Selected", "Selected to Front", "Selected to Back"})
			assertTrue(label, PaintFrameTest.find(paint, AbstractButton.class, label).isShowing());
		assertNotNull(PaintFrameTest.find(paint, JComboBox.class, "Oval"));
		assertNotNull(PaintFrameTest.find(paint, JComboBox.class, "BLACK"));
		assertNotNull(PaintFrameTest.find(paint, JTextArea.class, null));
		assertTrue(PaintFrameTest.find(help, AbstractButton.class, "HELP ME!").isShowing());
	}

	// HELP ME! has cmd.exe open the help page; stubs/cmd.exe logs its URL.
	@Test
	public void helpOpensPage() throws Exception
	{
		String url = "http://help.example/paint";
		Path log = Path.of("cmd.exe.log");
		// A log left by an earlier run would let the test pass without the click.
		Files.deleteIfExists(log);
		PaintFrameTest.onEdt(() -> PaintFrameTest.find(new Help(), AbstractButton.class, "HELP ME!").doClick());
		// The page is opened by another process, so the log is polled every 100 ms for up to 50
		// tries, about 5 seconds.
		for (int i = 0; i < 50 && !(Files.exists(log) && Files.readString(log).contains(url)); i++)
			Thread.sleep(100);
		assertTrue(Files.exists(log) && Files.readString(log).contains(url));
	}
}
