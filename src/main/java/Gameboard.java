/**
 * Keeps a rows by columns grid of Boardcell, places mines at random, then fixes each cell's
 * neighbor count once. Every accessor takes (row, column) and indexes the grid directly, so
 * out-of-range indices throw; only in_bounds checks them. expose reveals cells, flooding outward
 * from squares with a zero count, and checkWinLoss scans the grid afterward to judge the game. The
 * print methods write the grid to standard output as text.
 */
public class Gameboard {
    private Boardcell[][] grid;
    private int rows, columns;
    
    public Gameboard(int r, int c, int mines) {
        rows = r;
        columns = c;
        grid = new Boardcell[rows][columns];
        for(int i=0; i<rows; i++) {
            for(int j=0; j<columns; j++)
                grid[i][j] = new Boardcell();
        }
        // Occupied picks are retried, so exactly the given number of mines is placed. More mines
        // than squares mine every square, and a negative number places none.
        mines = Math.min(mines, rows*columns);
        while (mines > 0) {
            int random_row = (int) (Math.random() * rows);
            int random_column = (int) (Math.random() * columns);
            if (getMined(random_row, random_column))
                ;
            else {
                setMine(random_row, random_column);
                mines--;
            }
        }
        computeNeighborCounts();
    }
    
    /**
     * Counts mines in the whole 3 by 3 block, the cell itself included, so a mined cell is always
     * at least 1. With a lone mine at (0,0), cells (0,0) and (1,1) get 1, and (2,2) gets 0.
     */
    private void computeNeighborCounts() {
        for(int row = 0; row < rows; row++) {
            for(int col = 0; col < columns; col++) {
                int count=0;
                for(int r=row-1; r<=row+1; r++)
                    for(int c=col-1; c<=col+1; c++)
                        if ((in_bounds(r,c))&&(getMined(r,c)))
                            count++;
                grid[row][col].setNeighborCount(count);
            }
        }
    }
    
    /**
     * The only range check here; expose and checkWinLoss rely on it to stop at the edges.
     */
    public boolean in_bounds(int row, int col) {
        if ((row < 0) || (row >= rows) || (col < 0) || (col >= columns))
            return false;
        return true;
    }
    
    private void setMine(int r, int c) {
        grid[r][c].setMined();
    }
    
    public void setExposed(int r, int c) {
        grid[r][c].setExposed();
    }
    
    public void toggleFlagged(int r, int c) {
        grid[r][c].toggleFlagged();
    }
    
    public void setNeighborCount(int r, int c, int count) {
        grid[r][c].setNeighborCount(count);
    }
    
    public int getNeighborCount(int r, int c) {
        return grid[r][c].getNeighborCount();
    }
    
    public boolean getExposed(int r, int c) {
        return grid[r][c].getExposed();
    }
    
    public boolean getMined(int r, int c) {
        return grid[r][c].getMined();
    }
    
    public boolean getFlagged(int r, int c) {
        return grid[r][c].getFlagged();
    }
    
    /**
     * Mined cells print as S ahead of any flag. Counts never exceed 9, so each cell takes one
     * character and stays under its header letter.
     */
    public void cheatPrintBoard() {
        for(int j=0; j<columns; j++) {
            // Column headers are letters starting at 'a'. Mines show as S whether exposed or not.
            System.out.print((char)('a'+j));
        }
        System.out.print("\n");
        for(int i=0; i<rows; i++) {
            for(int j=0; j<columns; j++) {
                if (getMined(i,j))
                    System.out.print("S");
                else if (getFlagged(i,j))
                    System.out.print("F");
                else
                    System.out.print(getNeighborCount(i,j));
            }
            System.out.println(" " + i);
        }
        System.out.println();
    }
    
    /**
     * Unexposed cells print as - whether flagged or not.
     */
    public void printBoard() {
        for(int j=0; j<columns; j++) {
            System.out.print((char)('a'+j));
        }
        System.out.print("\n");
        for(int i=0; i<rows; i++) {
            for(int j=0; j<columns; j++) {
                if (getExposed(i,j)) {
                    if (getMined(i,j))
                        System.out.print("S");
                    else
                        System.out.print(getNeighborCount(i,j));
                } else {
                    System.out.print("-");
                }
            }
            System.out.println(" " + i);
        }
        System.out.println();
    }
    
    public void expose(int row, int col) {
        expose(this, row, col);
    }
    
    /**
     * Stops on cells that are out of bounds, already exposed or flagged; the already-exposed check
     * ends the recursion, even though each call also revisits its own cell. Since a mine counts
     * itself, only cells with count 0 spread, so exposing a mine never floods.
     */
    private void expose(Gameboard board, int row, int col) {
        if (board.in_bounds(row,col) && !board.getExposed(row,col) && !board.getFlagged(row,col)) {
            board.setExposed(row,col);
            if(board.getNeighborCount(row,col)!=0)
                ;
            else {
                for(int new_row=row-1; new_row<=row+1; new_row++)
                    for(int new_col=col-1; new_col<=col+1; new_col++)
                        expose(board, new_row, new_col);
            }
        } else
            return;
    }
    
    /**
     * Arbitrary distinct codes, compared only for equality.
     */
    public final static byte PLAYER_WON = 124,
                            PLAYER_LOSS = 125,
                            PLAYER_NEITHER = 126;
        
    /**
     * x is passed as the row and y as the column, so each inner pass walks down one column. The
     * scan ends when (0,y) leaves the grid. Any exposed mine returns a loss at once, and a win
     * needs every unmined cell exposed, with flags ignored: on a 10 by 10 board with 10 mines that
     * is 90 cells. A board with no rows returns PLAYER_WON.
     */
    public static byte checkWinLoss(Gameboard board) {
        boolean has_player_won = true;
        int x=0, y=0;
        while(true) {
            if (!board.in_bounds(x,y))
                break;
            while(board.in_bounds(x,y)) {
                if (board.getExposed(x,y) && board.getMined(x,y))
                    return PLAYER_LOSS;
                else if (!board.getExposed(x,y) && !board.getMined(x,y))
                    has_player_won = false;
                x++;
            }
            x = 0; y++;
        }
        if (has_player_won)
            return PLAYER_WON;
        else
            return PLAYER_NEITHER;
    }
}
