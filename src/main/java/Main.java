/*
 * Standalone desktop launcher that reads the images from files relative to the working directory,
 * places the background and a board in a frame's layered pane, and reports mouse clicks on
 * standard output. Clicks are mapped to squares by a fixed pixel grid and are only printed, never
 * passed to the board, so nothing changes on the board after it is built.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;

public class Main {
        private static JLabel newGameButton, instructionsButton,setDefaultsButton;
        final static Font boldFont = new Font("default",Font.BOLD,37);
	final static Color c_default = Color.white, c_hover = Color.black;
	private BoardPanel boardpanel;
        private ImagePanel imgpanel;

        public static void main(String[] args) {
                new Main();
        }

        Main() {
                try {
                    // An IOException is logged and construction stops there, before the frame is
                    // made, as the panels cannot be built without their images.
                    imageLibrary.background = ImageIO.read(new File("img/background.png"));
                    imageLibrary.main_page = ImageIO.read(new File("img/main_page.png"));
                    imageLibrary.unexposed = ImageIO.read(new File("img/30.png"));
                    imageLibrary.mouseover = ImageIO.read(new File("img/50.png"));
                    imageLibrary.bomb = ImageIO.read(new File("img/bomb.png"));
                    imageLibrary.flag = ImageIO.read(new File("img/flag.png"));
                } catch (IOException ex) {
                    Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, ex);
                    return;
                }
		JFrame frame = new JFrame();
                // A 10 by 10 board with 5 mines, independent of Applet's static defaults.
                initializeComponents(frame.getLayeredPane(), 10, 10, 5);
		frame.pack();
		frame.setVisible(true);
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                // The size is set after pack, so this fixed size replaces the packed size.
                frame.setSize(Applet.MY_WIDTH,Applet.MY_HEIGHT);
	}
	
        private void initializeComponents(JLayeredPane layeredPanel, int r, int c, int m) {
		imgpanel = new ImagePanel(imageLibrary.background);
		imgpanel.setBounds(0, 0, Applet.MY_WIDTH, Applet.MY_HEIGHT);
                layeredPanel.add(imgpanel, JLayeredPane.PALETTE_LAYER);
                int border = 20;
                // No GamePanel here, so the board has no parent, and Swing paints it over the
                // background, which it does only when the board is not opaque.
                boardpanel = new BoardPanel(null, border, border, Applet.MY_WIDTH - 2*border, Applet.MY_HEIGHT - 2*border, r, c, m);
                // The bounds cover the whole frame area, while the board itself draws from its own
                // 20-pixel offset inside them.
                boardpanel.setBounds(0, 0, Applet.MY_WIDTH, Applet.MY_HEIGHT);
                boardpanel.setOpaque(false);
                layeredPanel.add(this.boardpanel, JLayeredPane.MODAL_LAYER);
                // The listener sits on the layered pane, so event coordinates are relative to that
                // pane.
                layeredPanel.addMouseListener(ML);
	}

        public MouseListener ML = new MouseListener() {
                public void mouseClicked(MouseEvent e) {
                    int x = e.getX();
                    int y = e.getY();
                    // Only coordinates from 10 to 600 inclusive on both axes count as on the
                    // board.
                    if (x<10||y<10||y>600||x>600) {
                        System.out.println("Received a click, but it wasn't on the board.");
                    } else {
                        // Squares are taken as 60 pixels from a 10-pixel offset: a click at
                        // (130,70) gives square (2,1).
                        x = (x-10)/60;
                        y = (y-10)/60;
                        // Exactly InputEvent.BUTTON3_MASK is reported as a right click.
                        if (e.getModifiers()==InputEvent.BUTTON3_MASK)
                            System.out.println("Detected a right click at square " + x + "," + y);
                        else
                            System.out.println("Detected a left click at square " + x + "," + y);
                    }
                }

                public void mousePressed(MouseEvent e) {}

                public void mouseReleased(MouseEvent e) {}

                // Prints the whole event, including its position and modifiers.
                public void mouseEntered(MouseEvent e) {
                    System.out.println(e);
                }

                public void mouseExited(MouseEvent e) {}
        };

}
