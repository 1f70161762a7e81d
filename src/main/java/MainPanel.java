/*
 * Builds a start menu on the parent applet's layered pane: a full-size background image with three
 * text labels above it. Each label turns black while the mouse is over it and white again when the
 * mouse leaves. A click on a label starts the game through the parent, shows the controls, or
 * prompts in turn for the row, column and mine counts, which go into static fields on Applet. The
 * listeners can be detached and re-attached as a group. Construction attaches them and then blocks
 * for five seconds.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class MainPanel extends JPanel {
	private static final long serialVersionUID = 923452032628930543L;
	private JLabel newGameButton, instructionsButton, setDefaultsButton;
	private Applet parent;
	private static final Font boldFont = new Font("default", Font.BOLD, 37);
	private static final Color c_default = Color.white, c_hover = Color.black;
	ImagePanel imgpanel;

	public MainPanel(Applet parent) {
		this.parent = parent;
		initializeComponents(parent.getLayeredPane());
	}

	@Override
	public void paintComponent(Graphics g){
		newGameButton.paint(g);
		instructionsButton.paint(g);
		setDefaultsButton.paint(g);
		setDefaultsButton.setForeground(MainPanel.c_default);
	}

	private MouseListener newGameButtonListener = new MouseListener()
	{
		public void mouseClicked(MouseEvent evt)
		{
			parent.enterGame();
		}
		public void mouseEntered(MouseEvent e) {
			newGameButton.setForeground(c_hover);
		}

		public void mouseExited(MouseEvent e) {
			newGameButton.setForeground(c_default);
		}
		public void mousePressed(MouseEvent e) {}
		public void mouseReleased(MouseEvent e) {}
	};

	private MouseListener instructionsButtonListener = new MouseListener()
	{
		public void mouseClicked(MouseEvent evt)
		{
			JOptionPane.showMessageDialog(parent,
					"Left-click to expose a cell.\nRight-click to flag it.",
					"Instructions",
					JOptionPane.INFORMATION_MESSAGE);
		}
		public void mouseEntered(MouseEvent e) {
			instructionsButton.setForeground(c_hover);
		}

		public void mouseExited(MouseEvent e) {
			instructionsButton.setForeground(c_default);
		}
		public void mousePressed(MouseEvent e) {}
		public void mouseReleased(MouseEvent e) {}
	};

	/**
	 * Any failure, including a cancelled dialog (which yields null and makes parseInt throw),
	 * reopens the prompt by recursion, so the method returns only once a whole number is entered.
	 * Each retry adds a stack frame.
	 */
	private final void getRow() {
		try {
			// The current value is offered as the dialog's initial text, so pressing OK unchanged
			// keeps it. For example, 12 stays 12.
			Applet.num_rows = Integer.parseInt(JOptionPane.showInputDialog(parent,
					"Please enter the number of rows.",
					Applet.num_rows));
		} catch (Exception e) { getRow(); }
	}

	private final void getCol() {
		try {
			Applet.num_cols = Integer.parseInt(JOptionPane.showInputDialog(parent,
					"Please enter the number of columns.",
					Applet.num_cols));
		} catch (Exception e) { getCol(); }
	}
	
	private final void getMine() {
		try {
			Applet.num_mines = Integer.parseInt(JOptionPane.showInputDialog(parent,
					"Please enter the number of mines.",
					Applet.num_mines));
		} catch (Exception e) { getMine(); }
	}

	private MouseListener setDefaultsButtonListener = new MouseListener() {
		public void mouseClicked(MouseEvent evt)
		{
			// Asked in a fixed order: rows, then columns, then mines. Each call blocks until its
			// value parses.
			getRow();
			getCol();
			getMine();
		}
		public void mouseEntered(MouseEvent e) {
			setDefaultsButton.setForeground(c_hover);
		}

		public void mouseExited(MouseEvent e) {
			setDefaultsButton.setForeground(c_default);
		}
		public void mousePressed(MouseEvent e) {}
		public void mouseReleased(MouseEvent e) {}
	};

	/**
	 * Pairs with deactivateMouseListeners, which removes these same listener instances so the
	 * labels stop reacting.
	 */
	public void activateMouseListeners() {
		newGameButton.addMouseListener(newGameButtonListener);
		instructionsButton.addMouseListener(instructionsButtonListener);
		setDefaultsButton.addMouseListener(setDefaultsButtonListener);
	}

	public void deactivateMouseListeners() {
		newGameButton.removeMouseListener(newGameButtonListener);
		instructionsButton.removeMouseListener(instructionsButtonListener);
		setDefaultsButton.removeMouseListener(setDefaultsButtonListener);
	}

	private void initializeComponents(JLayeredPane layeredPanel) {
		// The image sits on PALETTE_LAYER and the labels on the higher MODAL_LAYER, so the labels
		// draw on top of the image.
		this.imgpanel = new ImagePanel(imageLibrary.main_page);
		this.imgpanel.setBounds(0, 0, Applet.MY_WIDTH, Applet.MY_HEIGHT);
		layeredPanel.add(this.imgpanel, JLayeredPane.PALETTE_LAYER);

		newGameButton = new JLabel("New Game");
		newGameButton.setFont(boldFont);
		newGameButton.setForeground(c_default);
		newGameButton.setBounds(210, 160, 195, 35);
		newGameButton.setVisible(true);
		layeredPanel.add(newGameButton, JLayeredPane.MODAL_LAYER);

		instructionsButton = new JLabel("Instructions");
		instructionsButton.setFont(boldFont);
		instructionsButton.setForeground(c_default);
		instructionsButton.setBounds(199, 230, 220, 35);
		layeredPanel.add(instructionsButton, JLayeredPane.MODAL_LAYER);

		setDefaultsButton = new JLabel("Set Defaults");
		setDefaultsButton.setFont(boldFont);
		setDefaultsButton.setForeground(c_default);
		setDefaultsButton.setBounds(195, 300, 220, 45);
		layeredPanel.add(setDefaultsButton, JLayeredPane.MODAL_LAYER);

		// Listeners are attached here, so the menu reacts as soon as the constructor finishes.
		activateMouseListeners();
		setVisible(true);

		try {
			// Blocks the calling thread for 5000 ms, so the constructor returns only after five
			// seconds.
			Thread.sleep(5000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
