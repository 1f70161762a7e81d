import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class BoardPanelTest {

	private static BufferedImage plain(Color color) {
		BufferedImage image = new BufferedImage(60, 60, BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();
		g.setColor(color);
		g.fillRect(0, 0, 60, 60);
		return image;
	}

	/**
	 * 3 rows and 5 columns in a 560x429 area give 112 px squares, 5 across and 3 down. A right
	 * click on the bottom-right square flags it; the top-right one stays unexposed.
	 */
	@Test
	public void unequalBoardIsDrawnAndClickedRowsDownColumnsAcross() {
		imageLibrary.unexposed = plain(Color.gray);
		imageLibrary.mouseover = plain(Color.yellow);
		imageLibrary.bomb = plain(Color.red);
		imageLibrary.flag = plain(Color.green);
		BoardPanel boardpanel = new BoardPanel(null, 20, 20, 560, 429, 3, 5, 0);
		int right = 20 + 4*112 + 56, bottom = 20 + 2*112 + 56;
		boardpanel.executeMouseClick(right, bottom, true);
		BufferedImage shown = new BufferedImage(600, 469, BufferedImage.TYPE_INT_RGB);
		boardpanel.paint(shown.getGraphics());
		assertEquals(Color.green.getRGB(), shown.getRGB(right, bottom));
		assertEquals(Color.gray.getRGB(), shown.getRGB(right, 20 + 56));
	}
}
