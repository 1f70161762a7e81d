import java.awt.Graphics;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;

import javax.swing.JLayeredPane;
import javax.swing.JPanel;

/**
 * 
 * This panel is the container for the "active" parts
 * of the game, including the mouse listeners, etc. It holds a double buffer, which is used
 * for smoother animations.
 * 
 */
class GamePanel extends JPanel {
    
    
	private static final long serialVersionUID = 62386892185982954L;
	
	public Applet parent;
	
	// Holds the image and active components of the game panel. This is the main mechanism responsible
	//     for receiving game events, as well as metadata required for game functioning.
	ImagePanel imgpanel;
        BoardPanel boardpanel;
	
	// Graphics used for double buffering. Note: maintains an image constantly equivalent to that
	//    displayed on JPanel, except rights are exclusively held by GamePanel, allowing faster
	//    (double) redrawing
	protected Graphics bufferGraphics;
	protected BufferedImage bufferImage;

	// Pause after each explosion frame, in milliseconds, so the frames are seen one by one
	private static final int explosionFrameDelay = 20;

	/**
	 * Parts go into the applet's layered pane and the listeners go on the applet, so mouse
	 * coordinates are in applet space.
	 */
	public GamePanel(Applet parent, int num_rows, int num_cols, int num_mines) {
		this.parent = parent;
		initializeComponents(parent.getLayeredPane(), num_rows, num_cols, num_mines);
                addMouseListeners();
	}
    
	/**
	 * Only removes anything if given the same ML and MML instances that addMouseListeners added.
	 */
	public void removeMouseListeners() {
		parent.removeMouseListener(ML);
		parent.removeMouseMotionListener(MML);
	}
	
	public void addMouseListeners() {
		parent.addMouseListener(ML);
		parent.addMouseMotionListener(MML);
	}

	/**
	 * The buffer is made on first paint at Applet.MY_WIDTH x MY_HEIGHT, the applet's size.
	 * The background is drawn first so the board lands on top of it.
	 */
	public void paint(Graphics g) {
            	if (bufferImage == null) {
                    bufferImage = new BufferedImage(Applet.MY_WIDTH, Applet.MY_HEIGHT,
                                                    BufferedImage.TYPE_INT_ARGB);
                    bufferGraphics = bufferImage.getGraphics();
		}
                
		imgpanel.paint(bufferGraphics);
		boardpanel.paint(bufferGraphics);

                g.drawImage(bufferImage,0,0,this);
                // The explosion plays after the board is on screen. leaveGame then starts a new
                // board.
                if (boardpanel.triggerExplosion) {
                    executeExplosion(g, boardpanel.explosionXs, boardpanel.explosionYs);
                    parent.leaveGame();
                }
	}
                
        /**
         * The sheet is an 8x8 grid of frames, so one frame's side is size/8; quality 1 gives
         * 2048/8 = 256 px. Centres are shifted by half a frame, in place, so each frame sits
         * centred on its mine.
         */
        private void executeExplosion(Graphics g, int[] explosionXs, int[] explosionYs) {
            int imageSize = getExplosionSize()/8;
            for (int a=0; a<explosionXs.length; a++) {
                explosionXs[a] -= imageSize/2;
                explosionYs[a] -= imageSize/2;
            }
            for(int yy=0; yy<8; yy++) {
                for(int xx=0; xx<8; xx++) {
                    // Each frame goes onto a fresh copy of the buffer, so earlier frames do not
                    // pile up.
                    BufferedImage start = new BufferedImage(bufferImage.getWidth(), bufferImage.getHeight(), BufferedImage.TYPE_INT_ARGB);
                    Graphics startG = start.getGraphics();
                    startG.drawImage(bufferImage, 0, 0, null);
                    BufferedImage explosion = imageLibrary.explosion.getSubimage(xx* imageSize,yy* imageSize, imageSize, imageSize);
                    for (int zz=0; zz<explosionXs.length; zz++)
                        startG.drawImage(explosion, explosionXs[zz], explosionYs[zz], null);
                    g.drawImage(start, 0, 0, this);
                    try { Thread.sleep(explosionFrameDelay); } catch (InterruptedException e) { }
                }
            }
            // Clearing the flag stops the next paint from replaying the explosion. The last draw
            // shows the board without it.
            boardpanel.triggerExplosion = false;
            g.drawImage(bufferImage,0,0,this);
        }
        
        private void executeExplosion(Graphics g, int x, int y) {
            int imageSize = getExplosionSize()/8;
            x -= imageSize / 2;
            y -= imageSize / 2;
            for(int yy=0; yy<8; yy++) {
                for(int xx=0; xx<8; xx++) {
                    BufferedImage start = new BufferedImage(bufferImage.getWidth(), bufferImage.getHeight(), BufferedImage.TYPE_INT_ARGB);
                    Graphics startG = start.getGraphics();
                    startG.drawImage(bufferImage, 0, 0, null);
                    BufferedImage explosion = imageLibrary.explosion.getSubimage(xx* imageSize,yy* imageSize, imageSize, imageSize);
                    startG.drawImage(explosion, x, y, null);
                    g.drawImage(start, 0, 0, this);
                    try { Thread.sleep(explosionFrameDelay); } catch (InterruptedException e) { }
                }
            }
            boardpanel.triggerExplosion = false;
            g.drawImage(bufferImage,0,0,this);
        }
        
        /**
         * Sizes match the sheets Applet.loadImages picks for each quality. Any other quality gives
         * -1.
         */
        private int getExplosionSize() {
            switch(Applet.explosionQuality) {
                    case 0: return 1024;
                    case 1: return 2048;
                    case 2: return 4096;                                    
            }
            return -1;
        }
	
	/**
	 * Background goes in PALETTE_LAYER and the board above it in MODAL_LAYER. A 20 px border
	 * leaves a 560x429 board area.
	 */
	private void initializeComponents(JLayeredPane layeredPanel, int r, int c, int m) {
		imgpanel = new ImagePanel(imageLibrary.background);
		imgpanel.setBounds(0, 0, Applet.MY_WIDTH, Applet.MY_HEIGHT);
		layeredPanel.add(imgpanel, JLayeredPane.PALETTE_LAYER);
                int border = 20;
		boardpanel = new BoardPanel(this, border, border, Applet.MY_WIDTH - 2*border, Applet.MY_HEIGHT - 2*border, r, c, m);
		layeredPanel.add(boardpanel, JLayeredPane.MODAL_LAYER);
		setVisible(true);
	}
	
        public MouseMotionListener MML = new MouseMotionListener() {
		public void mouseDragged(MouseEvent e) {}
		public void mouseMoved(MouseEvent e) {
			if (boardpanel.executeMouseMove(e.getX(), e.getY()))
				parent.repaint();
		}
        };

        public MouseListener ML = new MouseListener() {
		public void mouseClicked(MouseEvent e) {
			// Exactly InputEvent.BUTTON3_MASK counts as a right click. Any extra modifier bit makes
			// it a left click.
			if (boardpanel.executeMouseClick(e.getX(), e.getY(), (e.getModifiers() == InputEvent.BUTTON3_MASK)))
				parent.repaint();
		}
		public void mousePressed(MouseEvent e) {}
		public void mouseReleased(MouseEvent e) {}
		public void mouseEntered(MouseEvent e) {}
		public void mouseExited(MouseEvent e) {}
        };
}
