import java.util.NoSuchElementException;
import java.util.Scanner;

public class Spamsweeper {

	public static final int defaultNumCols = 12;
	public static final int defaultNumRows = 12;
	public static final int defaultSpamCans = 20;
	public static final boolean debug = false;

	public static final Scanner scanner = new Scanner(System.in);
	private static String[] args;

	public Gameboard board;

	public static void main(String[] args)
	{
		Spamsweeper.args = args;

		int[] parseArgs = argParse(args);
		int numRows = parseArgs[0];
		int numCols = parseArgs[1];
		int numCans = parseArgs[2];

		new Spamsweeper(numRows, numCols, numCans);
	}

	public Spamsweeper(int numRows, int numCols, int numMines)
	{
		board = new Gameboard(numRows, numCols, numMines);

		while (!hasPlayerWon(board)) {
			print(board, debug);

			//Query user for input and wait for a response.
			int row = 0;
			int col = 0;
			boolean isMine = false;
			try {
				System.out.print("Enter a row number: ");
				row = Integer.parseInt(scanner.nextLine());
				System.out.print("Enter a col letter: ");
				// The first character picks the column: "a" gives 0 and "C" gives 2. An empty line
				// fails at charAt and is re-asked through the catch below.
				col = scanner.nextLine().toLowerCase().charAt(0) - 'a';
				System.out.print("Is this spam? ");
				// Any answer containing "y" counts as yes, so "okay" does too.
				isMine = scanner.nextLine().toLowerCase().contains("y");
				if (isMine) {
					if (board.getMined(row, col)) {
						System.out.println("Whoo!  It was indeed spam!");
						expose(board, row, col);
						continue;
					} else {
						System.out.println("Uh oh!  That wasn't spam!");
						endGame("You just lost the game! ");
						return;
					}
				} else {
					if (!board.getMined(row, col)) {
						System.out.println("Whoo!  That wasn't spam!");
						expose(board, row, col);
						continue;
					} else {
						System.out.println("Uh oh!  That was spam!");
						endGame("You just lost the game! ");
						return;
					}
				}
			} catch (NoSuchElementException e) {
				// Standard input has ended, so no more turns can be read.
				return;
			} catch (Exception e) {
				System.out.println("Please enter valid characters.");
				continue;
			}
		}

		endGame("You just won!");

	}

	private void expose(Gameboard board, int row, int col) {
		// Bounds come first so no out-of-range cell is read. The exposed check stops zero-count
		// neighbours from exposing each other endlessly.
		if (!board.in_bounds(row, col)) return;
		if (board.getExposed(row, col)) return;
		board.setExposed(row, col);
		// Only cells with no mined neighbours spread to all eight surrounding cells.
		if (board.getNeighborCount(row, col) == 0) {
			for (int new_row = row-1; new_row <= row+1; new_row++) {
				for (int new_col = col-1; new_col <= col+1; new_col++) {
					expose(board, new_row, new_col);
				}
			}
		} else return;
	}

	private void endGame(String s) {
		System.out.println(s + "  Play again?");
		if (scanner.nextLine().toLowerCase().contains("y")) {
			// A new game starts by calling main again with the saved arguments, nested inside the
			// current call.
			main(Spamsweeper.args);
		}
	}

	private static boolean hasPlayerWon(Gameboard board) {
		int x, y = 0;
		// x is reset to 0 on every pass, so each y sweeps x from 0 until out of bounds. Every cell
		// must be exposed or mined for a win.
		while(board.in_bounds(x = 0, y)) {
			while(board.in_bounds(x,y)) {
				if (!board.getExposed(x, y) && !board.getMined(x, y)) return false;
				x++;
			}
			y++;
		}
		return true;
	}

	/**
	 * Handles command line arguments.
	 * If valid arguments were called, they are returned.
	 * Otherwise, defaults are returned and used.
	 * The arguments must be passed in this order:
	 * 		number of rows
	 * 		number of columns
	 * 		number of cans of spam
	 * @param args -- the command line arguments
	 * @return the number of rows, columns, and cans as they will be used
	 */
	private static int[] argParse(String[] args) {
		// Each slot falls back on its own, so {"8", "x"} gives {8, 12, 20}.
		int[] parsed = new int[3];
		int[] defaultArgs = getDefaultArgs();

		for (int iter = 0; iter < parsed.length; iter++) {
			try {
				if (args.length > iter) {
					parsed[iter] = Integer.parseInt(args[iter]);
				} else {
					throw new Exception();
				}
			} catch (Exception e) {
				// The argument was absent or failed to parse.
				// Set it to the default.
				parsed[iter] = defaultArgs[iter];
			}
		}

		return parsed;
	}

	private static int[] getDefaultArgs() {
		return new int[] {defaultNumRows, defaultNumCols, defaultSpamCans};
	}

	private void print(Gameboard board, boolean debug) {
		if (debug) {
			board.cheatPrintBoard();
		}
		board.printBoard();
	}
}
