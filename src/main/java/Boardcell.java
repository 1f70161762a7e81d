/**
 * Holds one square's state: mine, exposed and flag markers and a mined-neighbor count that
 * Gameboard sets once after placing mines. Mine and exposure can only be switched on, never off,
 * while the flag toggles.
 */
public class Boardcell {
    
    private boolean mined = false;
    private boolean exposed = false;
    private boolean flagged =false;
    private int neighborspamcount=0;
    
    public void setMined() {
        mined = true;
    }
    
    public boolean getMined() {
        return mined;
    }
    
    public void setExposed() {
        exposed = true;
    }
    
    public boolean getExposed() {
        return exposed;
    }
    
    public boolean getFlagged() {
        return flagged;
    }
    
    public void toggleFlagged() {
        flagged = !flagged;
    }
    
    public void setNeighborCount(int c) {
        neighborspamcount=c;
    }
    
    public int getNeighborCount() {
        return neighborspamcount;
    }
}
