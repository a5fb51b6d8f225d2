package scan;

import java.util.ArrayList;
import java.util.Arrays;

import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;

/** For scanning PATTERNS. */
public abstract class PatternScanner {
	/**
	 * Start-pattern points go to section slots 0, 4, 1, 5 in the order first-row start, first-row
	 * end, last-row start, last-row end. End-pattern points go to slots 6, 2, 7, 3 in the same
	 * order.
	 */
	public static final int[] oddPairIndices = {0, 4, 1, 5};
	public static final int[] evenPairIndices = {6, 2, 7, 3};

	public static final int[] startPatternOffsets = {8, 1, 1, 1, 1, 1, 1, 3};
	public static final int[] endPatternOffsets = {7, 1, 1, 3, 1, 1, 1, 2, 1};

	/**
	 * Looks for the start and end patterns; a found entry holds eight corner points.
	 */
	public static ArrayList findPatterns(BitMatrix bitMatrix) {
		ArrayList detectedList = new ArrayList<>();

		int x = 0;
		int y = 0;
		var height = bitMatrix.getHeight();

		if (height > 0) {
			var width = bitMatrix.getWidth();
			var section = new ResultPoint[8];

			var startPoints = scanPatternRun(bitMatrix, height, width, 0, 0, startPatternOffsets);

			for (var i = 0; i < 4; ++i) {
				section[oddPairIndices[i]] = startPoints[i];
			}

			// Slot 4 is the end column of the start pattern on its first row. The end-pattern scan
			// begins at that row and column, or at (0, 0) if no start pattern was found.
			ResultPoint rp6 = section[4];
			if (rp6 != null) {
				x = (int) rp6.getX();
				y = (int) rp6.getY();
			}

			var endPoints = scanPatternRun(bitMatrix, height, width, y, x, endPatternOffsets);

			for (var i = 0; i < 4; ++i) {
				section[evenPairIndices[i]] = endPoints[i];
			}

			ResultPoint rp1 = section[0];
			ResultPoint rp4 = section[3];

			// A section is kept if the start pattern's first-row start or the end pattern's
			// last-row end was found.
			if (rp1 != null || rp4 != null) {
				detectedList.add(section);
			}
		}

		return detectedList;
	}

	/**
	 * Attempts to locate a guard pattern in a row of the matrix.
	 *
	 * @param row the matrix to search
	 * @param x column to start from
	 * @param y row to search
	 * @param endOfRange column to stop at (exclusive)
	 * @param valueRange the guard pattern to match
	 * @param column run-length counters, reused between calls
	 * @return [start, end] of a found guard pattern, or null
	 */
	public static int[] findGuardPattern(BitMatrix row, int x, int y, int endOfRange, int[] valueRange, int[] column) {
		Arrays.fill(column, 0, column.length, 0);
		int countersCount = valueRange.length;

		var isWhite = false;

		// step left over at most three set pixels
		for (var shiftLimit = 0; row.get(x, y) && x > 0 && shiftLimit++ < 3; --x) {
		}

		// trackedSum is the start column of the runs currently counted.
		var trackedSum = x;
		var counterPosition = 0;
		for (var i = x; i < endOfRange; ++i) {
			// With isWhite false the first run counts set pixels, so a match always begins on a
			// set run.
			if (row.get(i, y) != isWhite) {
				++column[counterPosition];
			} else {
				// When the window is full and fails the test, the two oldest runs are dropped and
				// the rest shift left. The window then still starts on a set run.
				if (counterPosition == countersCount - 1) {
					if (patternVariance(column, valueRange) < 0.42f) {
						return new int[]{trackedSum, i};
					}

					trackedSum += column[0] + column[1];
					int shift = counterPosition - 1;
					System.arraycopy(column, 2, column, 0, shift);
					column[shift] = 0;
					column[counterPosition] = 0;
					--counterPosition;
				} else {
					++counterPosition;
				}

				column[counterPosition] = 1;
				isWhite = !isWhite;
			}
		}

		// A pattern that reaches the row edge is still tested, with its end reported as endOfRange
		// - 1.
		return counterPosition == countersCount - 1 && patternVariance(column, valueRange) < 0.42f ? new int[]{trackedSum, endOfRange - 1} : null;
	}

	/**
	 * Scans rows downward from a start row for a guard pattern and follows it while it stays in place.
	 *
	 * @param matrix the matrix data
	 * @param y the matrix height
	 * @param maxRange the matrix width
	 * @param minFits the row to start from
	 * @param overlap the column to start from
	 * @param quietRun the guard pattern to match
	 * @return start and end points of the pattern on its first and last row, all null if it spans fewer than ten rows
	 */
	public static ResultPoint[] scanPatternRun(BitMatrix matrix, int y, int maxRange, int minFits, int overlap, int[] quietRun) {
		ResultPoint[] pair = new ResultPoint[4];
		var yTracker = minFits;
		var top = false;
		int[] column = new int[quietRun.length];

		while (yTracker < y) {
			int[] range = findGuardPattern(matrix, overlap, yTracker, maxRange, quietRun, column);
			if (range != null) {
				// move up while the pattern is still found on the row above
				while (yTracker > 0) {
					int[] previous = findGuardPattern(matrix, overlap, yTracker - 1, maxRange, quietRun, column);
					if (previous == null) {
						break;
					}
					range = previous;
					--yTracker;
				}

				pair[0] = new ResultPoint(range[0], yTracker);
				pair[1] = new ResultPoint(range[1], yTracker);
				top = true;
				break;
			}

			// Rows are probed every fifth line until a hit, then walked back up to the first
			// matching row.
			yTracker += 5;
		}

		var startTracker = yTracker + 1;

		if (top) {
			int[] guardShift = new int[]{(int) pair[0].getX(), (int) pair[1].getX()};
			var endTracker = 0;
			for (; startTracker < y; startTracker++) {
				int[] range = findGuardPattern(matrix, guardShift[0], startTracker, maxRange, quietRun, column);
				// A row continues the run only if both edges moved fewer than 5 columns. Edges are
				// then tracked from that row, so slow drift is followed.
				if (range != null && Math.abs(guardShift[0] - range[0]) < 5 && Math.abs(guardShift[1] - range[1]) < 5) {
					guardShift = range;
					endTracker = 0;
				} else {
					// Up to 26 consecutive misses are tolerated, and the 27th stops the scan.
					if (endTracker > 25) {
						break;
					}

					++endTracker;
				}
			}

			// Steps back over the trailing misses to the last matching row. For example, last
			// match at row 40, misses through 66 and a break at 67 give 67 - 27 = 40.
			startTracker -= endTracker + 1;
			pair[2] = new ResultPoint(guardShift[0], startTracker);
			pair[3] = new ResultPoint(guardShift[1], startTracker);
		}

		// Runs shorter than 10 rows are discarded. If nothing matched, startTracker is yTracker +
		// 1 and every point is null.
		if (startTracker - yTracker < 10) {
			Arrays.fill(pair, null);
		}

		return pair;
	}

	/**
	 * Average per-pixel deviation of run widths from the pattern scaled to their total. Counters
	 * {2,2,2,6} against {1,1,1,3} give a unit of 2 and a result of 0. Returns infinity if any run
	 * is off by more than 0.8 unit.
	 */
	public static float patternVariance(int[] counters, int[] pattern) {
		var total = counters.length;
		var sumCounters = 0;
		var sumPattern = 0;

		for (int i = 0; i < total; ++i) {
			sumCounters += counters[i];
			sumPattern += pattern[i];
		}

		// Under one pixel per pattern unit cannot match. Only counters.length entries are read, so
		// pattern must be at least that long.
		if (sumCounters < sumPattern) {
			return Float.POSITIVE_INFINITY;
		} else {
			var unitBarcodeWidth = (float) sumCounters / (float) sumPattern;
			float maxIndividualVariance = 0.8F * unitBarcodeWidth;
			var totalVariance = 0.0F;

			for (var i = 0; i < total; ++i) {
				int counter = counters[i];
				float scaledPattern = (float) pattern[i] * unitBarcodeWidth;
				float variance = (float) counter > scaledPattern ? (float) counter - scaledPattern : scaledPattern - (float) counter;
				if (variance > maxIndividualVariance) {
					return Float.POSITIVE_INFINITY;
				}

				totalVariance += variance;
			}

			return totalVariance / (float) sumCounters;
		}
	}
}
