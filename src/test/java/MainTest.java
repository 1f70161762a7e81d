import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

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

	/**
	 * Started where there is no img/, Main logs the failed read and ends, instead of crashing on
	 * the missing background.
	 */
	@Test
	public void withoutImagesMainEndsWithoutACrash() throws Exception {
		File empty = Files.createTempDirectory("spamsweeper").toFile();
		Process main = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				new File("target/classes").getAbsolutePath(), "Main").directory(empty).inheritIO().start();
		assertTrue(main.waitFor(30, TimeUnit.SECONDS));
		assertEquals(0, main.exitValue());
	}
}
