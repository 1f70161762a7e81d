import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class SpamsweeperTest {

	/**
	 * A 1x1 board without spam: a mistyped row, a win, "Play again?" answered yes, then a loss by
	 * calling the only square spam. Spamsweeper's scanner is made when the class loads, so the
	 * input is set before main is first called.
	 */
	@Test(timeout = 20000)
	public void consoleGamePlaysWinAgainAndLoss() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream("x\n0\na\nn\ny\n0\na\ny\nn\n".getBytes()));
		System.setOut(new PrintStream(printed, true));
		try {
			Spamsweeper.main(new String[] {"1", "1", "0"});
		} finally {
			System.setOut(out);
		}
		String s = printed.toString();
		int invalid = s.indexOf("Please enter valid characters.");
		int won = s.indexOf("You just won!  Play again?");
		int lost = s.indexOf("Uh oh!  That wasn't spam!\nYou just lost the game!   Play again?");
		assertTrue(s, invalid >= 0 && won > invalid && lost > won);
	}
}
