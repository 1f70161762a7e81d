/*
 * A panel that draws one fixed image at its top-left corner, then paints its child components over
 * it; its preferred size is the image's own size.
 */
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

public class ImagePanel extends JPanel {
	private static final long serialVersionUID = 35342832732665L;
	Image myImage;
    public ImagePanel(Image me) {
        myImage = me;
        setPreferredSize(new Dimension(me.getWidth(null),me.getHeight(null)));
        setVisible(true);
    }
    
    public void paint(Graphics g){
        g.drawImage(myImage,0,0,null);
        paintChildren(g);
    }
}
