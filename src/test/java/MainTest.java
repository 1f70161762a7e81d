import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Frame;
import java.util.Arrays;

import javax.swing.JFrame;

import org.junit.Test;

public class MainTest {

	/**
	 * Needs a display. Main reads img/ from the working directory, the project root under Maven.
	 */
	@Test
	public void windowShowsTheBoardAndHearsClicks() {
		Main main = new Main();
		JFrame frame = (JFrame) Arrays.stream(Frame.getFrames()).filter(Frame::isShowing).findFirst().get();
		try {
			Component[] parts = frame.getLayeredPane().getComponents();
			assertTrue(Arrays.stream(parts).anyMatch(part -> part instanceof BoardPanel));
			assertTrue(Arrays.asList(frame.getLayeredPane().getMouseListeners()).contains(main.ML));
		} finally {
			frame.dispose();
		}
	}
}
