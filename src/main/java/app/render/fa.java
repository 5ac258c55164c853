/*
 * Works out the points of a series' trendline. M2 reads the series' x and y values. For a moving
 * average, or for fewer than two points, it copies the raw points. Otherwise it fits a
 * least-squares polynomial, taking logarithms of x and/or y so that exponential, logarithmic and
 * power fits become linear. It then samples the fitted curve between the smallest and largest x
 * into h_4, which stays null until M2 runs.
 */
package app.render;

import pdf.MapUtil;
import pdf.PointBuffer;

/**
 * A trendline of a series: shown or not (L2), its type (Y2: 0 exponential, 1 linear,
 * 2 logarithmic, 3 moving average, 4 polynomial, 5 power), its format and properties (c, as P2;
 * 7 the moving average period, 8 the polynomial order), and h_4, the points M2 works out: the
 * series' points for a moving average, else points on the fitted curve.
 */
public final class fa {
    /**
     * Number of points sampled along a curved fit; a linear fit needs only its two end points.
     */
    private static final int SAMPLES = 20;

    public final C_2 series;
    public boolean visible = true;
    public int type = 1;
    public final sa c = new sa();
    public PointBuffer h_4;

    public fa(C_2 series) {
        this.series = series;
    }

    public boolean L2() {
        return visible;
    }

    public int Y2() {
        return type;
    }

    public sa P2() {
        return c;
    }

    public C_2 O2() {
        return series;
    }

    public void M2() {
        int count = series.points.size();
        double[] x = new double[count];
        double[] y = new double[count];
        for (int i = 0; i < count; i++) {
            // Category series use positions 1, 2, 3 and so on as x instead of stored values.
            x[i] = series.categories ? i + 1 : series.c(i).x;
            y[i] = series.c(i).y;
        }
        // No average is computed here: the raw points are copied. With fewer than two points no
        // fit can be made.
        if (type == 3 || count < 2) {
            h_4 = new PointBuffer(count);
            for (int i = 0; i < count; i++) {
                h_4.add(MapUtil.pack((float) x[i], (float) y[i]));
            }
            return;
        }
        // Logarithmic fits y = a + b ln x, exponential fits ln y = a + b x, and power fits ln y =
        // a + b ln x. The log of zero or a negative value gives -Infinity or NaN, so the logged
        // values must be positive.
        boolean logX = type == 2 || type == 5;
        boolean logY = type == 0 || type == 5;
        double[] u = new double[count];
        double[] v = new double[count];
        for (int i = 0; i < count; i++) {
            u[i] = logX ? Math.log(x[i]) : x[i];
            v[i] = logY ? Math.log(y[i]) : y[i];
        }
        Object order = c.a.c(8);
        // The degree is property 8 (2 when unset) for a polynomial, and 1, a straight line in the
        // transformed space, for every other type.
        double[] coefficients = fit(u, v, type == 4 ? (order == null ? 2 : (Integer) order) : 1);
        double min = x[0];
        double max = x[0];
        for (double value : x) {
            min = Math.min(min, value);
            max = Math.max(max, value);
        }
        // For example, x from 1 to 5 with 20 samples steps by 4/19; a linear fit gives only x = 1
        // and x = 5.
        int samples = type == 1 ? 2 : SAMPLES;
        h_4 = new PointBuffer(samples);
        for (int i = 0; i < samples; i++) {
            double at = min + (max - min) * i / (samples - 1);
            double fitted = 0;
            double power = 1;
            // Sums coefficient times at to the k, lowest power first, with ln at in place of at
            // for log-x fits.
            for (double coefficient : coefficients) {
                fitted += coefficient * power;
                power *= logX ? Math.log(at) : at;
            }
            // Takes exp to undo the log on y, so the point lies on the curve in data units.
            h_4.add(MapUtil.pack((float) at, (float) (logY ? Math.exp(fitted) : fitted)));
        }
    }

    /** The least-squares polynomial of the order through the points, lowest power first. */
    private static double[] fit(double[] u, double[] v, int order) {
        int size = order + 1;
        // Normal equations: cell (row, column) sums u to the power row + column, and the last
        // column sums v times u to the power row. For example, points (1, 2) and (2, 4) at order 1
        // give [[2, 3 | 6], [3, 5 | 10]], which solves to 0 + 2u.
        double[][] matrix = new double[size][size + 1];
        for (int i = 0; i < u.length; i++) {
            for (int row = 0; row < size; row++) {
                for (int column = 0; column < size; column++) {
                    matrix[row][column] += Math.pow(u[i], row + column);
                }
                matrix[row][size] += v[i] * Math.pow(u[i], row);
            }
        }
        // Gauss-Jordan elimination with partial pivoting: the row with the largest entry in the
        // column becomes the pivot, then that column is cleared from every other row.
        for (int pivot = 0; pivot < size; pivot++) {
            int best = pivot;
            for (int row = pivot + 1; row < size; row++) {
                if (Math.abs(matrix[row][pivot]) > Math.abs(matrix[best][pivot])) {
                    best = row;
                }
            }
            double[] swap = matrix[pivot];
            matrix[pivot] = matrix[best];
            matrix[best] = swap;
            for (int row = 0; row < size; row++) {
                // A zero pivot, for example with fewer distinct x values than the order needs,
                // skips the elimination for that column.
                if (row != pivot && matrix[pivot][pivot] != 0) {
                    double factor = matrix[row][pivot] / matrix[pivot][pivot];
                    for (int column = pivot; column <= size; column++) {
                        matrix[row][column] -= factor * matrix[pivot][column];
                    }
                }
            }
        }
        double[] coefficients = new double[size];
        for (int row = 0; row < size; row++) {
            // After elimination the matrix is diagonal, so each coefficient is its right-hand side
            // divided by its diagonal entry; a zero diagonal gives 0.
            coefficients[row] = matrix[row][row] == 0 ? 0 : matrix[row][size] / matrix[row][row];
        }
        return coefficients;
    }
}
