/*
 * Checks Gameboard's mine placement, its neighbour counts, what happens with more mines than
 * squares, how far an exposed cell opens the board, and the won, lost or neither result of
 * checkWinLoss.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GameboardTest {

	@Test
	public void placesTheGivenMinesAndCountsThemAroundEachCell() {
		Gameboard board = new Gameboard(6, 9, 20);
		int mines = 0;
		for (int r = 0; r < 6; r++) {
			for (int c = 0; c < 9; c++) {
				if (board.getMined(r, c))
					mines++;
				// The 3x3 block includes the cell itself, so a mined cell is expected to count its
				// own mine.
				int around = 0;
				for (int rr = r-1; rr <= r+1; rr++)
					for (int cc = c-1; cc <= c+1; cc++)
						if (board.in_bounds(rr, cc) && board.getMined(rr, cc))
							around++;
				assertEquals(around, board.getNeighborCount(r, c));
			}
		}
		assertEquals(20, mines);
	}

	/**
	 * Five mines on four squares: the timeout fails the test instead of hanging if placement never
	 * finishes.
	 */
	@Test(timeout = 5000)
	public void moreMinesThanSquaresMineEverySquare() {
		Gameboard board = new Gameboard(2, 2, 5);
		// i / 2 picks the row and i % 2 the column, so i = 3 checks (1, 1).
		for (int i = 0; i < 4; i++)
			assertTrue(board.getMined(i / 2, i % 2));
	}

	@Test
	public void exposeStopsAtNumberedAndFlaggedCells() {
		// 8 mines on 3x3 leave one free cell, numbered 8: exposing it opens nothing else
		Gameboard board = new Gameboard(3, 3, 8);
		int free = 0;
		// With exactly one free cell among nine, this loop always stops.
		while (board.getMined(free / 3, free % 3))
			free++;
		board.expose(free / 3, free % 3);
		for (int i = 0; i < 9; i++)
			assertEquals(i == free, board.getExposed(i / 3, i % 3));

		// no mines on 1x3: the flood from the left does not pass the flag in the middle
		board = new Gameboard(1, 3, 0);
		board.toggleFlagged(0, 1);
		board.expose(0, 0);
		assertTrue(board.getExposed(0, 0));
		assertFalse(board.getExposed(0, 1));
		assertFalse(board.getExposed(0, 2));
	}

	@Test
	public void checkWinLossGivesWonLostAndNeither() {
		Gameboard board = new Gameboard(2, 3, 0);
		assertEquals(Gameboard.PLAYER_NEITHER, Gameboard.checkWinLoss(board));
		board.expose(1, 2);
		assertEquals(Gameboard.PLAYER_WON, Gameboard.checkWinLoss(board));

		// Six mines fill all six squares, so exposing any cell exposes a mine.
		board = new Gameboard(2, 3, 6);
		board.expose(1, 2);
		assertEquals(Gameboard.PLAYER_LOSS, Gameboard.checkWinLoss(board));
	}
}
