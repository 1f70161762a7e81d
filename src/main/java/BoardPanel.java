import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * 
 * Draws the game board and translates mouse events into moves on the underlying Gameboard.
 * 
 */

public class BoardPanel extends JPanel {
    
    private final static Font boldFont = new Font("default",Font.BOLD,20);
    
	private static final long serialVersionUID = 8938685647448295689L;
	
        // Defines where this JPanel should be drawn (width, length, location, size, etc.)
	private final int startX, startY, width, height,
                          rows, cols, squareSize;
        
        // Gameboard containing all of the game's data
        private Gameboard board;
        
        // Graphics used for the board
        private Image unexposed, mouseover, bomb, flag;
        
        // Keeps track of where the current selection is
	private int sel_x=-1, sel_y=-1;
	
        // Parent panel, used to leave the game
	private GamePanel parent;
        
        // If boolean is set, initiates an explosion. See GamePanel paint method.
        boolean triggerExplosion;
        /**
         * explosionX/Y is the centre of the exposed mine. explosionXs/Ys hold the centre of every
         * mine and are read and shifted by GamePanel.
         */
        int explosionX, explosionY;
        int[] explosionXs, explosionYs;
        
	/**
	 * A board panel needs a handle to its parent panel, a location (top and left),
	 * and a size, which is determined by the resolution. Creates a new game board.
	 * 
	 * Scales images to square size of board elements
	 */
	BoardPanel(GamePanel parent, int x, int y, int w, int h, int r, int c, int mines) {
		// Squares take the smaller fit, so they stay square. For example, a 560x429 area with a
		// 10x10 board gives min(429/10, 560/10) = min(42, 56) = 42 px.
		this.parent = parent;
		
		// Copy the parameters
		startX = x;
		startY = y;
                width = w;
		height = h;
		rows = r;
		cols = c;
                
                // Calculate the dimension of each square
		squareSize = Math.min(height/r, width/c);
                
		setVisible(true);
                
                // Create scaled instances of required images to fit to board. ImageIcon waits until
                // each is scaled, so the first paint of a new board already draws them.
		unexposed = new ImageIcon(imageLibrary.unexposed.getScaledInstance(squareSize, squareSize, Image.SCALE_FAST)).getImage();
		mouseover = new ImageIcon(imageLibrary.mouseover.getScaledInstance(squareSize, squareSize, Image.SCALE_FAST)).getImage();
		bomb = new ImageIcon(imageLibrary.bomb.getScaledInstance(squareSize, squareSize, Image.SCALE_FAST)).getImage();
		flag = new ImageIcon(imageLibrary.flag.getScaledInstance(squareSize, squareSize, Image.SCALE_FAST)).getImage();
                
                // Mines are placed when the panel is built, so each BoardPanel is a new random
                // game.
                board = new Gameboard(r, c, mines);
	}
	
	/**
	 * Draw all the necessary game graphics
	 */
	public void paint(Graphics g) {		
                // x walks the columns and sets the horizontal pixel position, y walks the rows and
                // sets the vertical one; the board is indexed [row][column], so cells are read at
                // (y,x). The mouseover image is drawn first, so a flag or unexposed image drawn
                // after it covers it.
                g.setColor(Color.black);
                // Draw squares
                for(int x=0; x<cols; x++) {
                    for(int y=0; y<rows; y++) {
                        if (x==sel_x && y==sel_y)
                            g.drawImage(mouseover, startX + squareSize * x, startY + squareSize * y, this);
                        if (board.getFlagged(y,x))
                            g.drawImage(flag, startX + squareSize * x, startY + squareSize * y, this);
                        else if(!board.getExposed(y,x))
                            g.drawImage(unexposed, startX + squareSize * x, startY + squareSize * y, this);
                        else if(board.getMined(y,x)) {
                            g.drawImage(bomb, startX + squareSize * x, startY + squareSize * y, this);
                            triggerExplosion = true;
                            // Centre of the cell. For example, startX 20, x 2 and squareSize 42
                            // give 20 + 2.5*42 = 125.
                            explosionX = (int) (startX + (x+.5) *squareSize);
                            explosionY = (int) (startY + (y+.5)*squareSize);
                            // The arrays hold Applet.num_mines entries, so count stays in range
                            // only if the board has exactly that many mines.
                            explosionXs = new int[Applet.num_mines];
                            explosionYs = new int[Applet.num_mines];
                            int count = 0;
                            for(int xx=0; xx<cols; xx++) {
                                for(int yy=0; yy<rows; yy++) {
                                    if (board.getMined(yy, xx)) {
                                        // set the center location of each mine's explosion
                                        explosionXs[count] =  (int) (startX + (xx+.5) *squareSize);
                                        explosionYs[count++] =  (int) (startY + (yy+.5)*squareSize);
                                        System.out.println(explosionXs[count-1] + " " + explosionYs[count-1]);
                                    }
                                }
                            }
                        }
                        else { // if it isn't mined and only has a neighbor count
                            // A count of 0 draws nothing, which leaves the exposed square blank.
                            if(board.getNeighborCount(y,x)>0) {
                                g.setFont(boldFont);
                                g.drawString(Integer.toString(board.getNeighborCount(y,x)), 
                                    (int) (startX + (x+.5) *squareSize),
                                    (int) (startY + (y+.5)*squareSize));
                            }
                        }
                    }
                }
                
                // draw lines (perpendicular)
                for(int x=0; x<=cols; x++) {
                    // n cells across need n+1 lines, so both loops run up to and including the
                    // count.
                    g.drawLine(startX + squareSize*x,startY,startX+squareSize*x,startY+rows*squareSize);
                }
                for(int y=0; y<=rows; y++) {
                    g.drawLine(startX,startY+squareSize*y,startX + cols*squareSize, startY + squareSize * y);
                }
	}
	
	/**
	 * Returns true only when the selection changes, so the listener repaints only then. -1,-1
	 * means nothing is selected.
	 */
	public boolean executeMouseMove(int x, int y) {
		if (isOutOfBounds(x, y)) {
			if (sel_x != -1 || sel_y != -1) {
				sel_x = -1;	sel_y = -1;
				return true;
			} else {
				sel_x = -1; sel_y = -1;
			}
		} else {
			// Integer division maps a pixel to a cell. For example, x 125, startX 20 and
			// squareSize 42 give 105/42 = 2.
			int new_sel_x = (x-startX)/squareSize;
			int new_sel_y = (y-startY)/squareSize;
			if (sel_x != new_sel_x || sel_y != new_sel_y) {
				sel_x = new_sel_x; sel_y = new_sel_y;
				return true;
			}
		}
		return false;
	}
        
        /**
         * Returns false only outside the board, so every click on it triggers a repaint. Only a
         * win leaves from here; a loss shows up as an exposed mine in paint.
         */
        public boolean executeMouseClick(int x, int y, boolean rightClick) {
            if (isOutOfBounds(x,y))
                return false;
            x = (x-startX)/squareSize;
            y = (y-startY)/squareSize;
            if (rightClick)
                board.toggleFlagged(y,x);
            else
                board.expose(y,x);
            if (Gameboard.checkWinLoss(board) == Gameboard.PLAYER_WON)
                parent.parent.leaveGame();
            return true;
        }
        
	/**
	 * Upper edges are exclusive, so the pixel at startX + squareSize*cols already counts as
	 * outside.
	 */
	private boolean isOutOfBounds(int x, int y) {
                if (x<startX||y<startY||y>=startY+squareSize*rows||x>=startX+squareSize*cols)
                    return true;
		return false;
	}
}
