/*
 * Applet entry point that preloads images into imageLibrary, shows a MainPanel, then swaps to a
 * GamePanel in enterGame. GP and MP hold the live panel, and paint hands drawing to GP once one
 * exists, otherwise to MP. loadImages must run before any GamePanel is built, because its board
 * scales imageLibrary images in its constructor.
 */
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JApplet;

public class Applet extends JApplet {
         
	private static final long serialVersionUID = 954520746886038110L;

		/**
		 * The board inside GamePanel gets these sizes less a 20-pixel border per side, 560 by 429,
		 * so a 10 by 10 board has squares of min(429/10, 560/10) = 42 pixels.
		 */
		public static final int MY_WIDTH = 600, MY_HEIGHT = 469;
		/**
		 * Read whenever a GamePanel is built, in enterGame and leaveGame; BoardPanel also sizes
		 * its explosion coordinate arrays by num_mines.
		 */
		public static int num_rows=10, num_cols=10, num_mines=10;
        
     // Sets (lower) default explosion quality. Ranges from 0 (low quality) to 2 (high quality)
        public static final int explosionQuality = 1;
        
	private static GamePanel GP;
	private static MainPanel MP;
                
        public static final boolean debug = false;

	public void init() {
                setSize(MY_WIDTH, MY_HEIGHT);
                loadImages();				// preloads all images we'll use later
		MP = new MainPanel(this);	// first show the main game selection screen
		add(MP);
                setVisible(true);
		System.out.println(MP.imgpanel);
	}
        
        public void paint(Graphics g) {
            super.paint(g);
            // Stays true from the first enterGame on, because leaveGame replaces GP instead of
            // clearing it, and MP is null by then.
            if (inGame()) {
                System.out.println("In applet...received request to paint Game Panel");
                GP.paint(g);
            } else {
                System.out.println("In applet...received request to paint Main Panel");
                MP.paint(g);
            }
        }

	public boolean inGame() {
		if (GP != null)
			return true;
		else
			return false;
	}
        
	public void enterGame() {
		GP = new GamePanel(this, num_rows, num_cols, num_mines);
                removeAll();
                MP.deactivateMouseListeners();
                MP = null;
                getContentPane().add(GP);
                System.out.println("Entering game!");
		print(getGraphics());
		print(getGraphics());
	}
        
	public void leaveGame() {
                GP.removeMouseListeners();
                // The new GamePanel adds its own listeners to the applet in its constructor, so
                // the old ones are removed first to leave one set of handlers.
                GP = new GamePanel(this, num_rows, num_cols, num_mines);
                repaint();
                System.out.println("Entering game!");
	}
        
        private void loadImages() {
            // Paths resolve against the document base; any exception ends loading at that point
            // and is ignored, leaving later imageLibrary fields as they were.
            try {
                System.out.println("Beginning to load images..." + getDocumentBase());
                imageLibrary.main_page = getImage(getDocumentBase(), "img/main_page.png");
                imageLibrary.background = getImage(getDocumentBase(), "img/background.png");
                imageLibrary.unexposed = getImage(getDocumentBase(), "img/30.png");
                imageLibrary.mouseover = getImage(getDocumentBase(), "img/50.png");
                imageLibrary.bomb = getImage(getDocumentBase(), "img/bomb.png");
                imageLibrary.flag = getImage(getDocumentBase(), "img/flag.png");
                Image explosion = null;
                // GamePanel cuts this sheet into 8 by 8 frames of getExplosionSize()/8 pixels, so
                // quality 1 gives 2048/8 = 256-pixel frames; any other quality leaves explosion
                // null.
                switch(explosionQuality) {
                        case 0: explosion = getImage(getDocumentBase(), "img/explosionLow.png");
                                break;
                        case 1: explosion = getImage(getDocumentBase(), "img/explosionMed.png");
                                break;
                        case 2: explosion = getImage(getDocumentBase(), "img/explosionHi.png");
                                break;  
                }
                imageLibrary.explosion = imageLibrary.toBufferedImage(explosion);
            } catch(Exception e) { ; }
        }
}
