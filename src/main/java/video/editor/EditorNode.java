package video.editor;

import B.U_2;
import B.PermissionCallback;

import C0.ToggleSettings;
import C0.m_2;

import D.J_2;
import D.Q_2;
import D.PdfSaveTask;

import rtf.D_2;
import rtf.F_2;
import rtf.PdfConvertCallback;

import G.f_2;

import I.g_2;
import I.j;
import I.v_2;

import S.E_2;
import S.z_2;

import U.k_2;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Surface;

import com.blankj.utilcode.util.StringUtils;
import com.stark.ve.base.BaseVideoEditActivity;

import f0.i_2;
import f0.r_2;
import f0.w_2;
import f0.x_2;

import app.render.C_2;
import app.render.DC;
import app.render.Dd;
import app.render.E2_2;
import app.render.Ed;
import app.render.FB;
import app.render.GC;
import app.render.Ge;
import app.render.HashUtil;
import app.render.I0_2;
import app.render.CodeBlockFormat;
import app.render.MoveCommand;
import app.render.Jd;
import app.render.K2_2;
import app.render.Kc;
import app.render.Kd;
import app.render.ConstantTextSource;
import app.render.NodeIterator;
import app.render.L2_2;
import app.render.L7;
import app.render.L_2;
import app.render.Lc;
import app.render.Ld;
import app.render.M7;
import app.render.N8;
import app.render.Nd;
import app.render.Ps;
import app.render.Qs;
import app.render.SaveOptions;
import app.render.MinMaxState;
import app.render.NameDecorator;
import app.render.ArcCommand;
import app.render.So;
import app.render.T6;
import app.render.Tc;
import app.render.Point;
import app.render.Length;
import app.render.Us;
import app.render.V2_2;
import app.render.V4;
import app.render.W2_2;
import app.render.FieldContext;
import app.render.DocumentSource;
import app.render.LineCommand;
import app.render.X7;
import app.render.X_2;
import app.render.b3_2;
import app.render.b8;
import app.render.Position;
import app.render.c6;
import app.render.cB;
import app.render.e4_2;
import app.render.f7;
import app.render.f8;
import app.render.fB;
import app.render.Angle;
import app.render.fa;
import app.render.PathSegment;
import app.render.gJ;
import app.render.h2;
import app.render.h3_2;
import app.render.h_2;
import app.render.Drawing;
import app.render.AnimationNode;
import app.render.j7;
import app.render.PathData;
import app.render.k7;
import app.render.kB;
import app.render.kC;
import app.render.lC;
import app.render.BorderStyle;
import app.render.n_2;
import app.render.p_2;
import app.render.Paragraph;
import app.render.qj;
import app.render.s6;
import app.render.sC;
import app.render.sG;
import app.render.sa;
import app.render.t9;
import app.render.u9;
import app.render.vc;
import app.render.x7;
import app.render.xa;
import app.render.PropertySet;
import app.render.y8;
import app.render.yC;
import app.render.za;
import app.render.zv;
import app.render.zz;

import pdf.OrderedMap;
import pdf.ImageList;
import pdf.RgbColor;
import pdf.ByteSink;
import pdf.RectUtil;
import pdf.DataInput;
import pdf.MapUtil;
import pdf.ListUtil;
import pdf.P3_2;
import pdf.ImageReader;
import pdf.Ri;
import pdf.X5;
import pdf.Strings;
import pdf.Y3;
import pdf.Z3_2;
import pdf.al;
import pdf.ImageShape;
import pdf.PointBuffer;
import pdf.ArrayUtil;
import pdf.ElementCache;
import pdf.PackedSize;
import pdf.j4_2;
import pdf.GeometryPath;
import pdf.pc;
import pdf.Bounds;
import pdf.t2_2;
import pdf.t7;
import pdf.v0_2;
import pdf.Charsets;
import pdf.Layer;
import pdf.BitUtil;

import app.docx.writer.DocumentPartWriter;

import java.io.EOFException;
import java.io.IOException;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EditorNode implements z_2, k_2, q1.a_2, x_2, f_2, cB, FB, DC, GC {

    public final int kind;
    public Object target;
    public Object extra;
    public Object payload;

    public EditorNode(int kind) {
        this.kind = kind;
    }

    public EditorNode(I.h_2 obj) {
        this.kind = 12;
        this.target = obj;
    }

    public static EditorNode wrapperOf(K2_2 shape) {
        return shape.J2() == null ? null : ((K2_2) shape.J2()).P3();
    }

    public static boolean isSupportedTrendline(vc chart) {
        if (chart.g() || chart.B()) {
            return false;
        }
        int type = chart.A();
        return type == 0 || type == 2 || type == 4 || type == 6 || type == 10 || type == 15;
    }

    public static boolean isValidTrendline(u9 trendline) {
        boolean is3DAxis = trendline.d.b == 2;
        boolean isLinear = trendline.a == 1;
        return (is3DAxis || !isLinear || trendline.e.a != 0 || !BitUtil.g0(trendline.b, 0.0d, 1.0E-10d))
                && (isLinear || trendline.a == 0);
    }

    public static int styleCodeFor(boolean secondary) {
        return secondary ? 61 : 16;
    }

    public static EditorNode createCenteredShape(Jd shape, Nd size) {
        e4_2 textBounds = computeTextBounds(shape, size, size.d);
        M7 geometry = new M7();
        PathData path = new PathData();
        geometry.a.add(path);
        path.a(new MoveCommand(new Point(0.0d, textBounds.e / 2.0d)));
        path.a(new LineCommand(new Point(textBounds.d, textBounds.e / 2.0d)));
        long pivot = MapUtil.h(
                (float) ((textBounds.d / 2.0d) + textBounds.f) / 36000.0f,
                (float) ((textBounds.e / 2.0d) + textBounds.g) / 36000.0f);
        double angle = RectUtil.L1(shape.b());
        Tc transform = new Tc(angle);
        Ed descriptor = new Ed(pivot, transform);
        return new EditorNode(28, geometry, textBounds, descriptor);
    }

    public static EditorNode createArcShape(Jd shape, Nd size, boolean clockwise) {
        Ld arc = computeArcBounds(shape, size.e, clockwise);
        e4_2 textBounds = new e4_2();
        long center = arc.a;
        float centerX = Float.intBitsToFloat((int) center);
        float extent = arc.b;
        float half = extent / 2.0f;
        textBounds.f = RectUtil.R1(centerX - half);
        textBounds.g = RectUtil.R1(MapUtil.m(center) - half);
        double diameter = extent;
        textBounds.d = RectUtil.R1(diameter);
        textBounds.e = RectUtil.R1(diameter);
        M7 geometry = new M7();
        PathData path = new PathData();
        geometry.a.add(path);
        long start = shape.a;
        double startX = RectUtil.R1(Float.intBitsToFloat((int) start)) - textBounds.f;
        double startY = RectUtil.R1(MapUtil.m(start)) - textBounds.g;
        path.a(new MoveCommand(new Point(startX, startY)));
        ArcCommand arcTo = new ArcCommand();
        double halfDiameter = diameter / 2.0d;
        arcTo.widthRadius = new Length(RectUtil.R1(halfDiameter));
        arcTo.heightRadius = new Length(RectUtil.R1(halfDiameter));
        double startAngle = arc.c;
        arcTo.startAngle = new Angle(RectUtil.L1(startAngle));
        double span = BitUtil.k2(arc.d - arc.c);
        double sweep = arc.e ? span : span - 6.283185307179586d;
        arcTo.swingAngle = new Angle(RectUtil.L1(sweep));
        path.a(arcTo);
        double angle = RectUtil.L1((startAngle + arc.d) / 2.0d);
        Tc transform = new Tc(angle);
        Ed descriptor = new Ed(center, transform);
        return new EditorNode(28, geometry, textBounds, descriptor);
    }

    public static EditorNode createCircularArrowShape(Jd shape, Nd size, boolean clockwise, Kd direction) {
        Ld arc = computeArcBounds(shape, size.e, clockwise);
        boolean hasStartArrow = direction.c();
        float arrowLength = size.d;
        float extent = arc.b;
        long center = arc.a;
        boolean forward = arc.e;
        double startAngle = arc.c;
        double endAngle = arc.d;

        if (!hasStartArrow && !direction.b()) {
            float badgeRadius = 0.3f * arrowLength + extent;
            e4_2 textBounds = new e4_2();
            float centerX = Float.intBitsToFloat((int) center);
            float half = badgeRadius / 2.0f;
            textBounds.f = RectUtil.R1(centerX - half);
            textBounds.g = RectUtil.R1(MapUtil.m(center) - half);
            double diameter = badgeRadius;
            textBounds.d = RectUtil.R1(diameter);
            textBounds.e = RectUtil.R1(diameter);
            M7 geometry = L7.o("blockArc");
            addAdjustment(geometry, "adj1", RectUtil.L1(forward ? startAngle : endAngle));
            addAdjustment(geometry, "adj2", RectUtil.L1(forward ? endAngle : startAngle));
            ElementCache spec = c6.a;
            addAdjustment(geometry, "adj3", arrowLength / badgeRadius * 0.6f * 100000.0d);
            return new EditorNode(28, geometry, textBounds, new Dd(geometry, textBounds));
        }

        float halfGap = size.g;
        float strokeWidth = 0.3f * arrowLength;
        float badgeRadius = strokeWidth + (extent + halfGap);
        double arrowAngle = Math.asin(size.f / extent) * 2.0d;
        e4_2 textBounds = new e4_2();
        float centerX = Float.intBitsToFloat((int) center);
        float half = badgeRadius / 2.0f;
        textBounds.f = RectUtil.R1(centerX - half);
        textBounds.g = RectUtil.R1(MapUtil.m(center) - half);
        double diameter = badgeRadius;
        textBounds.d = RectUtil.R1(diameter);
        textBounds.e = RectUtil.R1(diameter);

        String presetName;
        double endStore;
        if (direction.c() && direction.b()) {
            if (!forward) {
                double swapped = endAngle;
                endAngle = startAngle;
                startAngle = swapped;
            }
            presetName = "leftRightCircularArrow";
            if (clockwise) {
                startAngle -= arrowAngle;
                endStore = endAngle + arrowAngle;
            } else {
                startAngle += arrowAngle;
                endStore = endAngle - arrowAngle;
            }
        } else if (direction.c()) {
            if (!forward) {
                endStore = startAngle - arrowAngle;
                presetName = "circularArrow";
                startAngle = endAngle;
            } else {
                endStore = startAngle + arrowAngle;
                startAngle = endAngle;
                presetName = "leftCircularArrow";
            }
        } else if (forward) {
            endStore = endAngle - arrowAngle;
            presetName = "circularArrow";
        } else {
            endStore = endAngle + arrowAngle;
            presetName = "leftCircularArrow";
        }

        double startNormalized = BitUtil.k2(startAngle);
        double endNormalized = BitUtil.k2(endStore);
        M7 geometry = L7.o(presetName);
        ElementCache spec = c6.a;
        addAdjustment(geometry, "adj1", arrowLength / badgeRadius * 0.6f * 100000.0d);
        addAdjustment(geometry, "adj2", RectUtil.L1(arrowAngle));
        addAdjustment(geometry, "adj3", RectUtil.L1(endNormalized));
        addAdjustment(geometry, "adj4", RectUtil.L1(startNormalized));
        addAdjustment(geometry, "adj5", (halfGap - strokeWidth) / badgeRadius * 100000.0d);
        return new EditorNode(28, geometry, textBounds, new Dd(geometry, textBounds));
    }

    public static e4_2 computeTextBounds(Jd shape, Nd size, float lineHeight) {
        float horizontalInset = (shape.c - size.a) / 2.0f;
        float left = horizontalInset + size.b;
        float right = horizontalInset + size.c;
        long topLeft = BitUtil.w0(shape.a, shape.b, left);
        long topRight = BitUtil.w0(shape.a, shape.b, shape.c - right);
        float textWidth = (shape.c - left) - right;
        e4_2 textBounds = new e4_2();
        textBounds.f = RectUtil.R1(((Float.intBitsToFloat((int) topRight) + Float.intBitsToFloat((int) topLeft)) / 2.0f) - (textWidth / 2.0f));
        textBounds.g = RectUtil.R1(((MapUtil.m(topRight) + MapUtil.m(topLeft)) / 2.0f) - (lineHeight / 2.0f));
        textBounds.d = RectUtil.R1(textWidth);
        textBounds.e = RectUtil.R1(lineHeight);
        textBounds.c = Tc.c(RectUtil.L1(shape.b()));
        return textBounds;
    }

    public static Ld computeArcBounds(Jd shape, float inset, boolean flag) {
        boolean negative = !flag ? inset > 0.0f : inset < 0.0f;
        float radius = shape.c;
        float insetAbs = Math.abs(inset);
        if (radius < insetAbs) {
            insetAbs = Math.abs(inset);
        } else {
            insetAbs = shape.c;
        }
        Ld first = new Ld(shape, insetAbs, true, negative);
        Ld second = new Ld(shape, insetAbs, false, negative);
        boolean firstSpanSmall = BitUtil.k2(first.d - first.c) < 3.141592653589793d;
        Ld result = (!flag ^ negative ^ firstSpanSmall) ? first : second;
        return result;
    }

    public static Point toLocalPoint(long bounds, e4_2 shape) {
        double localX = RectUtil.R1(Float.intBitsToFloat((int) bounds)) - shape.f;
        double localY = RectUtil.R1(MapUtil.m(bounds)) - shape.g;
        Point result = new Point(localX, localY);
        return result;
    }

    public static void addAdjustment(M7 geometry, String name, double value) {
        x7 adjustment = geometry.b;
        adjustment.b(name, Strings.b("val {0}", X5.f(value)), false);
    }

    public static void addTrendlines(vc chart, sC scale, za context) {
        if (!isSupportedTrendline(chart)) return;
        EditorNode node = new EditorNode(25);
        node.target = chart;
        node.extra = scale;
        node.payload = context;
        for (int i = 0; i < ((vc) node.target).u().getCount(); i++) {
            C_2 series = ((vc) node.target).u().b(i);
            if (series.n.size() == 0) continue;
            ArrayList points = series.n;
            int pointCount = points.size();
            int index = 0;
            while (index < pointCount) {
                fa point = (fa) points.get(index);
                index++;
                if (!point.L2()) continue;
                int trendlineType = point.Y2();
                if (trendlineType == 1) {
                    if (point.h_4 == null) {
                        point.M2();
                    }
                    long[] xValues = node.computeXValues(point.h_4, point);
                    node.addTrendlineSegment(xValues[0], xValues[xValues.length - 1], point.P2());
                    continue;
                }
                if (trendlineType == 3) {
                    int movingSpan = (Integer) point.c.a.c(7);
                    if (point.h_4 == null) {
                        point.M2();
                    }
                    PointBuffer samples = point.h_4;
                    if (movingSpan >= samples.count) {
                        continue;
                    }
                    if (samples == null) {
                        point.M2();
                    }
                    long[] xValues = node.computeXValues(point.h_4, point);
                    if (chart.A() == 10) {
                        Lc barChart = (Lc) chart;
                        int seriesCount = barChart.u().getCount();
                        int gapWidth = barChart.C();
                        int overlap = barChart.E();
                        float barWidth = ((sC) node.extra).a(seriesCount, gapWidth, overlap);
                        float totalWidth = seriesCount * barWidth;
                        int overlapPercent = barChart.E();
                        float barPosition = Kc.u(barChart.c().m(), seriesCount, i, overlapPercent, barWidth);
                        t7 transform = new t7();
                        if (node.isRotatedText()) {
                            transform.d(0.0f, -(barWidth / 2.0f + (barPosition - totalWidth / 2.0f)));
                        } else {
                            transform.d(barWidth / 2.0f + (barPosition - totalWidth / 2.0f), 0.0f);
                        }
                        transform.F(xValues, xValues.length);
                    }
                    long[] xValues2 = new long[xValues.length - (movingSpan - 1)];
                    for (int k = 0; k < xValues2.length; ++k) {
                        float sumX = 0.0f;
                        float sumY = 0.0f;
                        for (int offset = 0; offset < movingSpan; ++offset) {
                            long sample = xValues[k + offset];
                            sumX = node.isRotatedText() ? (Float.intBitsToFloat((int) sample) + sumX) : Float.intBitsToFloat((int) sample);
                            sumY = node.isRotatedText() ? MapUtil.m(sample) : (MapUtil.m(sample) + sumY);
                        }
                        if (node.isRotatedText()) sumX /= (float) movingSpan;
                        if (!node.isRotatedText()) sumY /= (float) movingSpan;
                        xValues2[k] = MapUtil.h(sumX, sumY);
                    }
                    for (int segment = 0; segment < xValues2.length - 1; ++segment) {
                        node.addTrendlineSegment(xValues2[segment], xValues2[segment + 1], point.P2());
                    }
                    continue;
                }
                if (trendlineType != 0 && trendlineType != 2 && trendlineType != 4 && trendlineType != 5) {
                    throw new IllegalArgumentException("Unexpected TrendlineType");
                }
                // the remaining types are drawn as a smoothed curve
                if (point.h_4 == null) {
                    point.M2();
                }
                long[] xValues = node.computeXValues(point.h_4, point);
                sa fill = point.P2();
                long[] curvePoints = b8.t(xValues, true);
                Ri segment = new Ri();
                ArrayList pieces = segment.b.a;
                PointBuffer smoothedPoints = new PointBuffer(curvePoints, true);
                GeometryPath curvePath = new GeometryPath(0);
                curvePath.closed = false;
                curvePath.addCurves(smoothedPoints);
                ListUtil.m(pieces, curvePath);
                s6 resolver = fill.e0();
                za ctx = (za) node.payload;
                segment.c = xa.x(resolver, null, ctx.h_4.a(), 0);
                t2_2 style = ctx.b(24);
                segment.a = style;
                ListUtil.m(style.b, segment);
            }
        }
    }

    public static boolean compareByType(int mode, long left, long right) {
        switch (mode) {
            case 0:
                return Float.intBitsToFloat((int) left) > Float.intBitsToFloat((int) right);
            case 1:
                return Float.intBitsToFloat((int) left) < Float.intBitsToFloat((int) right);
            case 2:
                return MapUtil.m(left) > MapUtil.m(right);
            case 3:
                return MapUtil.m(left) < MapUtil.m(right);
            default:
                throw new IllegalStateException();
        }
    }

    public static boolean canLinkTo(K2_2 sourceBox, K2_2 destinationBox) {
        if (sourceBox.p != destinationBox.p
                || sourceBox.a0() != null
                        && sourceBox.a0() != destinationBox.a0()) {
            return false;
        }

        if (sourceBox.p != 0) {
            if (sourceBox.N2() != destinationBox.L1()) {
                return false;
            }
            return true;
        }
        int group = sourceBox.q;
        int chainId = sourceBox.r;
        if (group <= 0 && chainId <= 0) {
            return false;
        }
        int chainKey = group > 0 ? group : chainId;
        int expectedIndex = group > 0 ? 1 : sourceBox.s + 1;

        boolean match = destinationBox.r == chainKey
                && destinationBox.s == expectedIndex;
        return match;
    }

    public String dumpEntries() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) payload).entrySet()) {
            sb.append((String) entry.getKey());
            sb.append(": ");
            sb.append((String) entry.getValue());
            sb.append("\n");
        }
        return sb.toString();
    }

    public void linkTo(EditorNode nextNode) {
        if (nextNode == null) {
            rebuildLinkChain();
            return;
        }

        EditorNode sourceNode = this;
        EditorNode destinationNode = nextNode;

        String validationError;
        while (true) {
            K2_2 sourceBox = (K2_2) sourceNode.target;
            validationError = "Invalid target textbox.";
            if (sourceBox == null) {
                break;
            }

            K2_2 destinationBox = (K2_2) destinationNode.target;
            if (destinationBox == null || sourceBox.L1() == destinationBox.L1()) {
                break;
            }

            if (sourceBox.a0() == null
                    || sourceBox.a0() != destinationBox.a0()) {
                validationError = "Parent document of the linked textboxes must be the same.";
                break;
            }

            boolean sourceTextCapable = sourceBox.U1() == 202 || sourceBox.b1();
            if (!sourceTextCapable || destinationBox.U1() != 202 && !destinationBox.b1()) {
                validationError = "Please, make sure both shapes are able to store a text.";
                break;
            }

            String destinationText = destinationBox.h0();
            if (!Strings.a(destinationText, "") && !"\r".equals(destinationText)) {
                validationError = "Target textbox must be empty.";
                break;
            }

            byte destinationMarkup = destinationBox.p;
            byte sourceMarkup = sourceBox.p;
            if (sourceMarkup != destinationMarkup) {
                validationError = "Source and target textboxes must use the same markup language (DML/VML).";
                break;
            }

            EditorNode existingOutgoingLink = (EditorNode) sourceNode.payload;
            if (ArrayUtil.E(sourceNode, existingOutgoingLink)
                    || !canLinkTo((K2_2) sourceNode.target, (K2_2) existingOutgoingLink.target)) {
                sourceNode.payload = null;
                p_2 it = new p_2(sourceBox.a0(), 7);
                while (it.hasNext()) {
                    K2_2 candidate = (K2_2) it.next();
                    if (canLinkTo(sourceBox, candidate)) {
                        sourceNode.payload = candidate.P3();
                        break;
                    }
                }
            }
            if ((EditorNode) sourceNode.payload != null) {
                validationError = "This textbox already has a link.";
                break;
            }

            EditorNode existingIncomingLink = (EditorNode) destinationNode.extra;
            if (ArrayUtil.E(existingIncomingLink, destinationNode)
                    || !canLinkTo((K2_2) existingIncomingLink.target, (K2_2) destinationNode.target)) {
                destinationNode.extra = null;
                p_2 it = new p_2(destinationBox.a0(), 7);
                while (it.hasNext()) {
                    K2_2 candidate = (K2_2) it.next();
                    if (canLinkTo(candidate, destinationBox)) {
                        destinationNode.extra = candidate.P3();
                        break;
                    }
                }
            }
            if ((EditorNode) destinationNode.extra != null) {
                validationError = "Target textbox must not be a part of another linked chain.";
                break;
            }

            boolean sourceHasFooter = ((K2_2) sourceNode.target).Y(3) != null;
            boolean destinationHasFooter = destinationBox.Y(3) != null;
            if (sourceHasFooter == destinationHasFooter) {
                boolean sourceHasHeader = ((K2_2) sourceNode.target).Y(4) != null;
                boolean destinationHasHeader = destinationBox.Y(4) != null;
                if (sourceHasHeader == destinationHasHeader) {
                    if (sourceMarkup == 0) {
                        sourceNode = wrapperOf(sourceBox);
                        destinationNode = wrapperOf(destinationBox);
                        if (sourceNode != null && destinationNode != null) {
                            continue;
                        }
                    }
                    validationError = "";
                    break;
                }
            }

            validationError = "Different story types of textboxes.";
            break;
        }

        if (Strings.g1(validationError)) {
            throw new IllegalArgumentException(validationError);
        }

        K2_2 sourceBox = (K2_2) target;
        K2_2 destinationBox = (K2_2) nextNode.target;

        if (sourceBox.p == 0) {
            int primaryChainId = sourceBox.q;
            int inheritedChainId = sourceBox.r;
            if (primaryChainId > 0) {
                destinationBox.r = primaryChainId;
                destinationBox.s = 1;
            } else if (inheritedChainId > 0) {
                destinationBox.r = inheritedChainId;
                destinationBox.s = sourceBox.s + 1;
            } else {
                X_2 document = sourceBox.a0();
                int newChainId = document.k;
                document.k = newChainId + 1;
                sourceBox.q = newChainId;
                destinationBox.r = newChainId;
                destinationBox.s = 1;
            }
            destinationBox.d1();
            EditorNode sourceWrapper = wrapperOf(sourceBox);
            EditorNode destinationWrapper = wrapperOf(destinationBox);
            if (sourceWrapper != null && destinationWrapper != null) {
                sourceWrapper.linkTo(destinationWrapper);
            }
            return;
        }

        sourceBox.E3(destinationBox.L1());
    }

    public boolean isAutoUpdate() {
        return (Boolean) getProperty(4116);
    }

    public void setSizeBi(double size) {
        Integer value = RectUtil.U1(size);
        ((fB) target).l(200, value);
    }

    public int getDisplayAspect() {
        return (Integer) getProperty(4118);
    }

    public boolean isSnapToGrid() {
        switch (kind) {
            case 14:
                return Drawing.M((fB) target, 265);
            default:
                return (Boolean) ((kB) target).t(1560);
        }
    }

    public void setProgId(String progId) {
        ArrayUtil.q(progId, "value");
        setProperty(4113, progId);
    }

    public double getLineSpacing() {
        return ((sG) ((kB) target).t(1430)).L2() / 20.0;
    }

    @Override
    public void D(X7 fill) {
        if (!X7.class.isInstance(fill)) {
            fill = null;
        }
        if (fill == null || fill.D() != 5 && fill.D() != 1 && fill.D() != 3) {
            throw new IllegalStateException("Invalid fill type for this object.");
        }
        fill.a = this;
        ((fB) target).l(830, fill);
    }

    public void setFirstLineIndent(double points) {
        kB format = (kB) target;
        format.w(1155);
        format.M(1150, RectUtil.T1(points));
    }

    public double getIndentAdjustment() {
        return ((Integer) ((kB) target).t(1310)).intValue() / 20.0;
    }

    public boolean isBold() {
        return Drawing.M((fB) target, 60);
    }

    public void setSize(double size) {
        Integer value = RectUtil.U1(size);
        ((fB) target).l(190, value);
    }

    public RgbColor getColor() {
        return (RgbColor) Drawing.P((fB) target, 160);
    }

    public h_2 getFormatAccessor() {
        if ((h_2) payload == null) {
            L_2 font = (L_2) target;
            h_2 cache = new h_2(0);
            cache.b = new h2(font, 9, true);
            payload = cache;
        }
        return (h_2) payload;
    }

    public void setKerning(double size) {
        Integer value = RectUtil.U1(size);
        ((fB) target).l(350, value);
    }

    public void setColor(RgbColor color) {
        fB font = (fB) target;
        font.l(160, color);

        if (font.b(500) != null) {
            font.T(500);
        }
        if (font.b(510) != null) {
            font.T(510);
        }
        if (font.b(520) != null) {
            font.T(520);
        }
    }

    public BorderStyle getBorder() {
        fB font = (fB) target;
        BorderStyle border = (BorderStyle) font.b(360);
        if (border == null) {
            border = new BorderStyle(this, 360);
            font.l(360, border);
        }
        return border;
    }

    public void setIconCaption(String caption) {
        ArrayUtil.q(caption, "value");
        setProperty(4114, caption);
    }

    public Object getOrCreateProperty(int propertyId) {
        kB container = (kB) target;
        Object result = container.E(propertyId);
        if (result != null) {
            return result;
        }

        yC created = ((yC) PropertySet.DEFAULT_INSTANCE.B(propertyId)).U();
        container.M(propertyId, created);
        return created;
    }

    public n_2 getExtendedFormat() {
        if ((n_2) payload == null) {
            payload = new n_2(this);
        }
        return (n_2) payload;
    }

    public void setSpaceAfter(double points) {
        ArrayUtil.t(points, 1584.0d, 1584.0d, true, "SpaceAfter");
        kB format = (kB) target;
        format.w(1225);
        format.M(1220, RectUtil.T1(points));
    }

    public void setDisplayAspect(int value) {
        setProperty(4118, value);
    }

    public boolean isShadow() {
        return Drawing.M((fB) target, 170);
    }

    public void setSpaceBefore(double points) {
        ArrayUtil.t(points, 1584.0d, 1584.0d, true, "SpaceBefore");
        kB format = (kB) target;
        format.w(1205);
        format.M(1200, RectUtil.T1(points));
    }

    public boolean isOutline() {
        return Drawing.M((fB) target, 180);
    }

    public void setStrikeThrough(boolean enabled) {
        setFlag(80, enabled);
    }

    public double getRightIndent() {
        return ((Integer) ((kB) target).t(1170)).intValue() / 20.0;
    }

    public void setStyle(V2_2 style) {
        switch (kind) {
            case 14: {
                if (style == null) {
                    throw new NullPointerException("value");
                }
                W2_2 document = (W2_2) extra;
                if (document != null && style.c() != document.a) {
                    throw new IllegalArgumentException("This style belongs to a different document.");
                }
                if (style.f != 2) {
                    throw new IllegalArgumentException("This style is not a character style.");
                }
                Integer id = style.d;
                ((fB) target).l(50, id);
                return;
            }
            default: {
                if (style == null) {
                    throw new NullPointerException("value");
                }
                if (style.c() != ((W2_2) extra).a) {
                    throw new IllegalArgumentException("This style belongs to a different document.");
                }
                if (style.f != 1) {
                    throw new IllegalArgumentException("This style is not a paragraph style.");
                }
                Integer id = style.d;
                ((kB) target).M(1000, id);
                return;
            }
        }
    }

    public String getNameForRole(int fontRole) {
        switch (fontRole) {
            case 1:
                return HashUtil.P2(Drawing.P((fB) target, 235), (h3_2) payload);
            case 2:
                return HashUtil.P2(Drawing.P((fB) target, 270), (h3_2) payload);
            case 3:
                return getAsciiName();
            default:
                return HashUtil.P2(Drawing.P((fB) target, 240), (h3_2) payload);
        }
    }

    public void setStyleIdentifier(int id) {
        setStyle(((W2_2) extra).K(id));
    }

    public String getTag() {
        StringUtils.isSpace("");
        return "";
    }

    public void setUnderline(int value) {
        Integer underline = value;
        ((fB) target).l(140, underline);
    }

    public boolean isHidden() {
        return Drawing.M((fB) target, 130);
    }

    public void setVerticalAlignment(int value) {
        Integer alignment = value;
        ((fB) target).l(210, alignment);
    }

    public boolean isItalic() {
        return Drawing.M((fB) target, 70);
    }

    public void setFlag(int propertyId, boolean value) {
        gJ enabled = gJ.d(value);
        ((fB) target).l(propertyId, enabled);
    }

    public int getTextBoxKind() {
        return ((K2_2) target).I2().X0();
    }

    public int getStyleFlags() {
        int state = isBold() ? 1 : 0;
        return isItalic() ? state | 2 : state;
    }

    public double getLeftIndent() {
        return ((Integer) ((kB) target).t(1160)).intValue() / 20.0;
    }

    public boolean hasValidEntry(int type) {
        ArrayList entries = ((f7) target).k.c;
        int size = entries.size();
        int index = 0;
        while (index < size) {
            u9 trendline = (u9) entries.get(index);
            index++;
            if (trendline.d.b == 2 && isValidTrendline(trendline) && trendline.d.a == type) {
                return true;
            }
        }
        return false;
    }

    public double getSpacingOffset() {
        return ((zz) ((kB) target).t(1650)).c / 20.0;
    }

    public int getScaling() {
        return (Integer) Drawing.P((fB) target, 380);
    }

    public void setProperty(int propertyId, Object value) {
        ((L2_2) target).p2(propertyId, value);
    }

    public int getTextEffect() {
        return (Integer) Drawing.P((fB) target, 340);
    }

    public Object getProperty(int propertyId) {
        return ((L2_2) target).x1(propertyId);
    }

    public int getLanguageId() {
        return (Integer) Drawing.P((fB) target, 390);
    }

    public lC lookupNode(t9 key) {
        if (key.a == 0) {
            return null;
        }

        if (key.b == 2) {
            return getTimingRoot().j(key.a);
        }

        v0_2 index = (v0_2) getTimingRoot().c;
        Object[] parts = new Object[] { key.a, key.b, key.c, key.d };
        return (kC) index.c(Strings.b("{0}-{1}-{2}-{3}", parts));
    }

    public String getEffectiveName() {
        fB font = (fB) target;
        E2_2 drawObject = E2_2.class.isInstance(font) ? (E2_2) font : null;
        if (drawObject != null && Strings.g1(drawObject.f)) {
            int typeCode = qj.b(drawObject.f.charAt(0));
            if (typeCode == 1) {
                return HashUtil.P2(Drawing.P((fB) target, 235), (h3_2) payload);
            }
            if (typeCode == 0) {
                Object boxed = font.b(400);
                if (boxed != null && ((Integer) boxed).intValue() == 1) {
                    return HashUtil.P2(Drawing.P((fB) target, 235), (h3_2) payload);
                }
            }
        }

        return getAsciiName();
    }

    public String getAsciiName() {
        return HashUtil.P2(Drawing.P((fB) target, 230), (h3_2) payload);
    }

    public void ensureNode(t9 key) {
        int type = key.a;
        if (type == 0) {
            return;
        }

        int group = key.b;
        if (group == 2) {
            switch (type) {
                case 35:
                case 36:
                case 37:
                case 38:
                case 39:
                case 40:
                case 41:
                case 42:
                case 43:
                case 44:
                case 45:
                case 46:
                case 47:
                case 48:
                case 49:
                case 50:
                case 51:
                case 52:
                case 53:
                case 54:
                case 55:
                case 56:
                case 57:
                case 58:
                case 59:
                case 60:
                    if (getTimingRoot().j(type) == null) {
                        getTimingRoot().i(type);
                        return;
                    }
                    break;
                default:
                    break;
            }
        } else {
            v0_2 index = (v0_2) getTimingRoot().c;
            Object[] parts = new Object[] { key.a, key.b, key.c, key.d };
            if ((kC) index.c(Strings.b("{0}-{1}-{2}-{3}", parts)) == null) {
                f7 chart = (f7) target;
                AnimationNode created = new AnimationNode(key, chart.a);
                getTimingRoot().n(created);
                ArrayList children = created.children;
                ArrayList matches = new ArrayList<>();
                ArrayList related = chart.a(group == 0);
                int size = related.size();
                int position = 0;
                while (position < size) {
                    f7 other = (f7) related.get(position);
                    position++;
                    N8 data = other.a;
                    String name = key.c;
                    boolean matched;
                    if (!Strings.g1(name) || Strings.a(name, data.b)) {
                        int id = key.d;
                        if (id == 0) {
                            matched = true;
                        } else if (data.f.size() != 0) {
                            matched = Angle.F(id, ((y8) data.f.get(0)).d);
                        } else {
                            matched = false;
                        }
                    } else {
                        matched = false;
                    }

                    if (matched) {
                        PathSegment segment = other.a.h_4.j(type);
                        if (segment != null) {
                            ListUtil.m(matches, segment);
                        }
                    }
                }

                ListUtil.s(children, matches);
            }
        }
    }

    public Ge getNativeData() {
        if ((Ge) extra == null && Strings.a(getProgId(), Ps.g_3.a) && getObjectData() instanceof Qs) {
            Qs storageObject = (Qs) getObjectData();
            extra = new Ge();
            P3_2 storage = storageObject.b;
            Us nativeData;
            // read the embedded Ole10Native stream, when present
            if (storage.d("\u0001Ole10Native") >= 0) {
                ByteSink oleStream = storage.t("\u0001Ole10Native");
                DataInput oleReader = new DataInput(oleStream, 1);
                nativeData = new Us(0);
                nativeData.b = oleReader.n(oleReader.l());
            } else {
                nativeData = null;
            }

            if (nativeData != null) {
                Charsets charset = Charsets.d(1251);
                byte[] bytes = (byte[]) nativeData.b;
                ByteSink byteStream = new ByteSink(bytes, true);
                try {
                    DataInput dataInput = new DataInput(byteStream, charset, 1);
                    try {
                        ((Ge) extra).O0(dataInput);
                    } finally {
                        dataInput.a.b();
                    }
                } finally {
                    byteStream.b();
                }
            }
        }
        return (Ge) extra;
    }

    public boolean isKeepWithNext() {
        return (Boolean) ((kB) target).t(1060);
    }

    public double getSizeBi() {
        return ((Integer) Drawing.P((fB) target, 200)).intValue() / 2.0;
    }

    public void addProgressEntry(t9 key, float progress) {
        lC startNode = lookupNode(key);
        if (key.b == 2 && key.a == 8) {
            return;
        }

        ArrayList entries = (ArrayList) getTimingRoot().d;
        j7 entry = new j7();
        entry.a = startNode;
        entry.b = progress;
        ListUtil.m(entries, entry);
    }

    @Override
    public void a(D_2 adjuster, I.l_2 output, E_2 idGenerator) {
        extra = adjuster;
        idGenerator.a();
        idGenerator.b();
        v_2 trackOutput = output.y(idGenerator.c, 5);
        payload = trackOutput;
        trackOutput.d((PermissionCallback) target);
    }

    public String getProgId() {
        return (String) getProperty(4113);
    }

    public void setObjectData(NameDecorator value) {
        if (value == null) {
            throw new NullPointerException("value");
        }

        setProperty(4112, value);
        extra = null;
        try {
            if (getStorageObject() != null) {
                zv header = zv.B0(getStorageObject().b);
                if (header != null) {
                    setProperty(826, (header.a & 0x40) != 0);
                    return;
                }
            }
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void b(rtf.x_2 data) {
        PdfConvertCallback.k((D_2) extra);
        int sdkInt = F_2.a;
        D_2 adjuster = (D_2) extra;
        long timestamp;
        synchronized (adjuster) {
            long lastValue = adjuster.c;
            timestamp = lastValue != -9223372036854775807L ? lastValue + adjuster.b : adjuster.c();
        }

        D_2 offsetSource = (D_2) extra;
        long offset;
        synchronized (offsetSource) {
            offset = offsetSource.b;
        }

        if (timestamp != -9223372036854775807L && offset != -9223372036854775807L) {
            PermissionCallback format = (PermissionCallback) target;
            if (offset != format.p) {
                U_2 builder = format.a();
                builder.o = offset;
                PermissionCallback updated = new PermissionCallback(builder);
                target = updated;
                ((v_2) payload).d(updated);
            }

            int sampleSize = data.a();
            ((v_2) payload).e(sampleSize, data);
            ((v_2) payload).b(timestamp, 1, sampleSize, 0, null);
        }
    }

    public double getFirstLineIndent() {
        return ((Integer) ((kB) target).t(1150)).intValue() / 20.0;
    }

    public ConstantTextSource getTextSource() {
        NameDecorator data = getObjectData();
        return !ConstantTextSource.class.isInstance(data) ? null : (ConstantTextSource) data;
    }

    @Override
    public t2_2 c() {
        ToggleSettings counter = (ToggleSettings) target;
        int id = counter.a;
        counter.a = id + 1;
        al item = new al();
        item.c = id;
        Z3_2 record = new Z3_2();
        record.b = id;
        ((Y3) extra).c(record);
        return item;
    }

    public CodeBlockFormat getShading() {
        switch (kind) {
            case 14: {
                fB font = (fB) target;
                CodeBlockFormat shading = (CodeBlockFormat) font.b(370);
                if (shading == null) {
                    shading = new CodeBlockFormat(this, 370);
                    font.l(370, shading);
                }
                return shading;
            }
            default: {
                kB format = (kB) target;
                CodeBlockFormat shading = (CodeBlockFormat) format.E(1460);
                if (shading == null) {
                    shading = new CodeBlockFormat(this, 1460);
                    format.M(1460, shading);
                }
                return shading;
            }
        }
    }

    public int getOutlineLevel() {
        return (Integer) ((kB) target).t(1510);
    }

    @Override
    public Object d(int i) {
        return this.kind != 14 ? ((kB) this.target).A(i) : ((fB) this.target).N(i);
    }

    public double getSize() {
        return ((Integer) Drawing.P((fB) target, 190)).intValue() / 2.0;
    }

    @Override
    public h3_2 e() {
        return (h3_2) payload;
    }

    public double getKerning() {
        return ((Integer) Drawing.P((fB) target, 350)).intValue() / 2.0;
    }

    @Override
    public MediaFormat f() {
        return ((MediaCodec) target).getOutputFormat();
    }

    public String getIconCaption() {
        String direct = (String) getProperty(4114);
        return !Strings.g1(direct) && getNativeData() != null && (byte[]) getNativeData().b == null
                ? (String) getNativeData().c
                : direct;
    }

    @Override
    public void flush() {
        ((MediaCodec) target).flush();
    }

    @Override
    public Object g(int i) {
        switch (this.kind) {
            case 14:
                return ((fB) this.target).b(i);
            default:
                return ((kB) this.target).E(i);
        }
    }

    public String getSourceItem() {
        return (String) getProperty(4115);
    }

    @Override
    public void h(int i) {
        ((MediaCodec) target).setVideoScalingMode(i);
    }

    public double getSpaceAfter() {
        return ((Integer) ((kB) target).t(1220)).intValue() / 20.0;
    }

    @Override
    public ByteBuffer i(int i) {
        return F_2.a >= 21 ? ((MediaCodec) target).getInputBuffer(i) : ((ByteBuffer[]) extra)[i];
    }

    public double getSpaceBefore() {
        return ((Integer) ((kB) target).t(1200)).intValue() / 20.0;
    }

    public void addAxisEntry(int code, T6 axis) {
        u9 entry = new u9();
        entry.d = new t9(code, 0, axis.r.b, 0);
        ListUtil.m(((f7) this.target).o, entry);
    }

    @Override
    public void j(Surface surface) {
        ((MediaCodec) this.target).setOutputSurface(surface);
    }

    public V2_2 getStyle() {
        switch (kind) {
            case 14: {
                Object value = ((fB) target).b(50);
                int styleId = (Integer) (value == null ? Position.m.B(50) : value);
                return ((W2_2) extra).l(styleId, 10);
            }
            default: {
                W2_2 document = (W2_2) extra;
                V2_2 style;
                if (document == null) {
                    style = null;
                } else {
                    if (document.a.c0() == 1) {
                        ((app.render.W_2) document.a).getClass();
                    }

                    kB format = (kB) target;
                    int styleId;
                    if (format.P(0) != null) {
                        styleId = (Integer) format.P(0);
                    } else {
                        Object value = ((kB) target).E(1000);
                        styleId = (Integer) (value == null ? PropertySet.DEFAULT_INSTANCE.B(1000) : value);
                    }

                    style = document.l(styleId, 0);
                }
                return style;
            }
        }
    }

    public void addTrendlineSegment(long from, long to, sa fill) {
        za context = (za) this.payload;
        t2_2 style = context.b(24);
        Ri segment = Ri.k(from, to);
        segment.c = xa.x(fill.e0(), null, context.h_4.a(), 0);
        segment.a = style;
        ListUtil.m(style.b, segment);
    }

    @Override
    public void k(int index, F.c info, long presentationTimeUs) {
        MediaCodec.CryptoInfo cryptoInfo = (MediaCodec.CryptoInfo) info.i;
        ((MediaCodec) this.target).queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, 0);
    }

    public boolean isSubscript() {
        return ((Integer) Drawing.P((fB) target, 210)).intValue() == 2;
    }

    public void updateAxisEntries(T6 axis, boolean secondary, HashMap charts) {
        f7 other = (f7) charts.get(axis.r);
        f7 chart = (f7) this.target;
        ArrayList entries = chart.k.c;
        int size = entries.size();
        int primaryCode = 0;
        int index = 0;
        int secondaryCode;
        while (true) {
            if (index >= size) {
                secondaryCode = 0;
                break;
            }
            u9 entry = (u9) entries.get(index);
            index++;
            t9 key = entry.d;
            boolean matches;
            if (key.b == 0 && Strings.a(key.c, axis.r.b)) {
                int code = entry.d.a;
                if (code == 9 || code == 19 || code == 24 || code == 61) {
                    matches = secondary;
                } else if (code == 2 || code == 11 || code == 16 || code == 32) {
                    matches = !secondary;
                } else {
                    matches = false;
                }
            } else {
                matches = false;
            }

            if (!matches || !isValidTrendline(entry)) {
                continue;
            }
            if (primaryCode == 0) {
                primaryCode = entry.d.a;
                continue;
            }
            secondaryCode = entry.d.a;
            if (secondaryCode != primaryCode) {
                break;
            }
        }

        boolean addPair;
        if (primaryCode == 0) {
            primaryCode = secondary ? 19 : 32;
            u9 added = new u9();
            added.d = new t9(secondary ? 19 : 32, 0, axis.r.b, 0);
            ListUtil.m(chart.o, added);
            secondaryCode = styleCodeFor(secondary);
            addPair = true;
        } else if (secondaryCode == 0) {
            boolean paired = primaryCode == 61 || primaryCode == 16;
            addPair = !paired;
            if (!paired) {
                secondaryCode = styleCodeFor(secondary);
            } else {
                secondaryCode = secondary ? 19 : 32;
                u9 added = new u9();
                added.d = new t9(secondary ? 19 : 32, 0, axis.r.b, 0);
                ListUtil.m(chart.o, added);
            }
        } else {
            addPair = false;
        }

        if (secondary) {
            Ge range = axis.t;
            ((MinMaxState) range.a).a = primaryCode;
            ((MinMaxState) range.b).a = secondaryCode;
        } else {
            Ge range = axis.u;
            ((MinMaxState) range.a).a = primaryCode;
            ((MinMaxState) range.b).a = secondaryCode;
        }

        axis.g();
        if (addPair && other.n.hasValidEntry(styleCodeFor(secondary))) {
            addPair = false;
        } else {
            EditorNode otherNode = other.n;
            int code = styleCodeFor(secondary);
            ((j4_2) otherNode.extra).i(code, 0, false);
            ((j4_2) otherNode.payload).i(code, 0, false);
        }

        if (addPair) {
            u9 pair = new u9();
            pair.d = new t9(styleCodeFor(secondary), 0, axis.r.b, 0);
            pair.e = new t9(styleCodeFor(secondary));
            ListUtil.m(chart.o, pair);
        }
    }

    @Override
    public void l(F0.h_2 listener, Handler handler) {
        U.a_2 frameListener = new U.a_2(this, listener, 1);
        ((MediaCodec) this.target).setOnFrameRenderedListener(frameListener, handler);
    }

    public b3_2 getTabStops() {
        kB format = (kB) target;
        b3_2 tabStops = (b3_2) format.E(1140);
        if (tabStops == null) {
            tabStops = new b3_2();
            format.M(1140, tabStops);
        }

        return tabStops;
    }

    @Override
    public void m(Bundle params) {
        ((MediaCodec) this.target).setParameters(params);
    }

    public int getUnderline() {
        return (Integer) Drawing.P((fB) target, 140);
    }

    public void addConnection(t9 from, t9 to, float position, boolean useLeft) {
        lC fromCue = lookupNode(from);
        lC toCue = lookupNode(to);
        ArrayList connections = (ArrayList) getTimingRoot().e;
        k7 link = new k7();
        link.a = fromCue;
        link.b = toCue;
        link.c = position;
        link.d = useLeft;
        ListUtil.m(connections, link);
    }

    @Override
    public OrderedMap n() {
        if (kind != 14) {
            return PropertySet.PROPERTY_MAP_TEMPLATE;
        }
        return null;
    }

    public void selectExtractor(m_2 dataReader, Uri uri, Map responseHeaders, long position, long length, f0.C_2 output) throws M.d {
        g_2 input = new g_2(dataReader, position, length);
        this.payload = input;
        if ((j) this.extra != null) {
            return;
        }

        j[] extractors;
        synchronized ((I.h_2) this.target) {
            int[] defaultOrder = I.h_2.a;
            ArrayList candidates = new ArrayList<>(16);
            List contentTypes = (List) responseHeaders.get("Content-Type");
            int headerType = PdfConvertCallback.w(contentTypes != null && !contentTypes.isEmpty() ? (String) contentTypes.get(0) : null);
            if (headerType != -1) {
                I.h_2.a(headerType, candidates);
            }
            int uriType = PdfConvertCallback.x(uri);
            if (uriType != -1 && uriType != headerType) {
                I.h_2.a(uriType, candidates);
            }
            for (int i = 0; i < 16; ++i) {
                int type = defaultOrder[i];
                if (type != headerType && type != uriType) {
                    I.h_2.a(type, candidates);
                }
            }
            extractors = (j[]) candidates.toArray(new j[candidates.size()]);
        }
        if (extractors.length != 1) {
            for (j extractor : extractors) {
                try {
                    if (extractor.e(input)) {
                        this.extra = extractor;
                        input.f = 0;
                        break;
                    }
                } catch (EOFException e) {
                    // treated like an extractor that does not recognise the stream
                } catch (Throwable e) {
                    PdfConvertCallback.j((j) this.extra != null || input.d == position);
                    input.f = 0;
                    throw e;
                }
                PdfConvertCallback.j((j) this.extra != null || input.d == position);
                input.f = 0;
            }
            if ((j) this.extra == null) {
                StringBuilder message = new StringBuilder("None of the available extractors (");
                int sdkInt = F_2.a;
                StringBuilder names = new StringBuilder();
                for (int i = 0; i < extractors.length; ++i) {
                    names.append(extractors[i].getClass().getSimpleName());
                    if (i < extractors.length - 1) {
                        names.append(", ");
                    }
                }
                String text = message.append(names.toString()).append(") could read the stream.").toString();
                throw new M.d(text, null, false, 1);
            }
        } else {
            this.extra = extractors[0];
        }
        ((j) this.extra).b(output);
    }

    @Override
    public void o(int index, long renderTimeNs) {
        ((MediaCodec) this.target).releaseOutputBuffer(index, renderTimeNs);
    }

    public boolean hasIconCaption() {
        return Strings.g1(getIconCaption());
    }

    public void assignChain(ImageList paragraphs, int start, int end) {
        if (start == end) {
            L2_2 initial = (L2_2) paragraphs.h(start, null);
            initial.q = 0;
            initial.r = 0;
            initial.s = 0;
            return;
        }

        K2_2 textBox = (K2_2) target;
        X_2 document = textBox.a0();
        int chainId = document.k;
        document.k = chainId + 1;

        L2_2 first = (L2_2) paragraphs.h(start, null);
        first.q = chainId;
        first.r = 0;
        first.s = 0;

        if (!first.b1()) {
            first.Y0(new app.render.q2_2(textBox.a0()));
        }

        for (int i = 1; i <= end - start; ++i) {
            L2_2 paragraph = (L2_2) paragraphs.h(start + i, null);
            paragraph.q = 0;
            paragraph.r = chainId;
            paragraph.s = i;
        }
    }

    @Override
    public void onDownstreamFormatChanged(int windowIndex, r_2 mediaPeriodId, f0.n_2 mediaLoadData) {
        this.updateLoadInfo(windowIndex, mediaPeriodId);
        ((w_2) this.target).c(this.normalizeTimestamps(mediaLoadData));
    }

    @Override
    public void onFailure() {
        ((BaseVideoEditActivity) this.payload).onEditFailure(null, (String) this.extra);
    }

    @Override
    public void onLoadCanceled(int windowIndex, r_2 mediaPeriodId, i_2 loadInfo, f0.n_2 mediaLoadData) {
        this.updateLoadInfo(windowIndex, mediaPeriodId);
        ((w_2) this.target).e(loadInfo, this.normalizeTimestamps(mediaLoadData));
    }

    @Override
    public void onLoadCompleted(int windowIndex, r_2 mediaPeriodId, i_2 loadInfo, f0.n_2 mediaLoadData) {
        this.updateLoadInfo(windowIndex, mediaPeriodId);
        ((w_2) this.target).h(loadInfo, this.normalizeTimestamps(mediaLoadData));
    }

    @Override
    public void onLoadError(int windowIndex, r_2 mediaPeriodId, i_2 loadInfo, f0.n_2 mediaLoadData, IOException error, boolean wasCanceled) {
        this.updateLoadInfo(windowIndex, mediaPeriodId);
        ((w_2) this.target).k(loadInfo, this.normalizeTimestamps(mediaLoadData), error, wasCanceled);
    }

    @Override
    public void onLoadStarted(int windowIndex, r_2 mediaPeriodId, i_2 loadInfo, f0.n_2 mediaLoadData) {
        this.updateLoadInfo(windowIndex, mediaPeriodId);
        ((w_2) this.target).m(loadInfo, this.normalizeTimestamps(mediaLoadData));
    }

    @Override
    public void onProgress(int progress) {
        ((BaseVideoEditActivity) this.payload).onEditProgress(progress);
    }

    @Override
    public void onSuccess(String outputPath) {
        ((BaseVideoEditActivity) this.payload).onEditSuccess(outputPath, (String) this.target);
    }

    @Override
    public void onUpstreamDiscarded(int windowIndex, r_2 mediaPeriodId, f0.n_2 mediaLoadData) {
        this.updateLoadInfo(windowIndex, mediaPeriodId);
        ((w_2) this.target).n(this.normalizeTimestamps(mediaLoadData));
    }

    @Override
    public int p() {
        return ((MediaCodec) this.target).dequeueInputBuffer(0L);
    }

    public boolean isBidi() {
        return ((Integer) ((kB) target).t(1120)).intValue() != 0;
    }

    public void renderTo(ByteSink stream, SaveOptions options) {
        long shapeId = ((Bounds) this.payload).a();
        if (shapeId == 0L && ((Layer) this.target).shapes.size() == 0) {
            ImageShape placeholder = new ImageShape(MapUtil.h(0.0F, 0.0F), PackedSize.h(32.0F, 32.0F), ImageReader.e(), null);
            Layer owner = (Layer) this.target;
            placeholder.parent = owner;
            ListUtil.m(owner.shapes, placeholder);
            shapeId = placeholder.size;
        }

        Layer layer = (Layer) this.target;
        So.d(layer, shapeId, stream, options, ((X_2) this.extra).J1());
    }

    @Override
    public Object q(int i) {
        switch (this.kind) {
            case 14:
                return ((fB) this.target).N(i);
            default:
                return ((kB) this.target).A(i);
        }
    }

    public void updateLoadInfo(int windowIndex, r_2 mediaPeriodId) {
        f0.m_2 source = (f0.m_2) this.payload;
        r_2 resolvedId;
        if (mediaPeriodId != null) {
            Object placeholderUid = source.o.d;
            Object periodUid = mediaPeriodId.a;
            resolvedId = mediaPeriodId.b(placeholderUid != null && placeholderUid.equals(periodUid) ? f0.k_2.e : periodUid);
        } else {
            resolvedId = null;
        }

        w_2 dispatcher = (w_2) this.target;
        if (dispatcher.a != windowIndex || !F_2.a(dispatcher.b, resolvedId)) {
            this.target = new w_2(source.c.c, windowIndex, resolvedId, 0L);
        }

        DocumentPartWriter writer = (DocumentPartWriter) this.extra;
        if (writer.index != windowIndex || !F_2.a((r_2) writer.owner, resolvedId)) {
            this.extra = new DocumentPartWriter((CopyOnWriteArrayList) source.d.payload, windowIndex, resolvedId);
        }
    }

    @Override
    public int r(MediaCodec.BufferInfo info) {
        int index;
        do {
            MediaCodec codec = (MediaCodec) this.target;
            index = codec.dequeueOutputBuffer(info, 0L);
            if (index == -3 && F_2.a < 21) {
                this.payload = codec.getOutputBuffers();
            }
        } while (index == -3);
        return index;
    }

    public f0.n_2 normalizeTimestamps(f0.n_2 mediaLoadData) {
        long startTime = mediaLoadData.f;
        long endTime = mediaLoadData.g;
        if (startTime == startTime && endTime == endTime) {
            return mediaLoadData;
        }
        int trackType = mediaLoadData.b;
        PermissionCallback format = mediaLoadData.c;
        int dataType = mediaLoadData.a;
        int selectionReason = mediaLoadData.d;
        Object selectionData = mediaLoadData.e;
        return new f0.n_2(dataType, trackType, format, selectionReason, selectionData, startTime, endTime);
    }

    @Override
    public void release() {
        this.extra = null;
        this.payload = null;
        ((MediaCodec) this.target).release();
    }

    @Override
    public void s(int index, boolean render) {
        ((MediaCodec) this.target).releaseOutputBuffer(index, render);
    }

    public void setAlignment(int value) {
        Integer alignment = value;
        ((kB) target).M(1020, alignment);
    }

    public long[] computeXValues(PointBuffer points, fa series) {
        int n = points.count;
        long[] result = new long[n];
        boolean relative = series.O2().a();

        for (int i = 0; i < n; ++i) {
            float x = Float.intBitsToFloat((int) points.d(i));
            if (relative) {
                int base = (int) x;
                float fraction = x - base;
                double px = series.O2().c(base - 1).a();
                if (fraction > 0.0f) {
                    px += (series.O2().c(base).a() - series.O2().c(base - 1).a()) * fraction;
                }
                x = (float) px;
            }

            double xValue = x;
            double y = MapUtil.m(points.d(i));
            result[i] = ((sC) extra).u(xValue, y, false);
        }

        return result;
    }

    @Override
    public ByteBuffer t(int i) {
        return F_2.a >= 21 ? ((MediaCodec) target).getOutputBuffer(i) : ((ByteBuffer[]) payload)[i];
    }

    public void setBold(boolean enabled) {
        setFlag(60, enabled);
    }

    public NameDecorator getObjectData() {
        return (NameDecorator) getProperty(4112);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 9: {
                StringBuilder builder = new StringBuilder("process: ");
                String process = (String) extra;
                builder.append(process == null ? "" : process.replace(":", "_"));
                String separator = com.blankj.utilcode.util.LogUtils.LINE_SEP;
                pc.r(builder, separator, "logSwitch: true", separator, "consoleSwitch: true");
                builder.append(separator);
                builder.append("tag: ");
                getTag();
                builder.append("null");
                pc.r(builder, separator, "headSwitch: true", separator, "fileSwitch: false");
                builder.append(separator);
                builder.append("dir: ");
                pc.r(builder, (String) target, separator, "filePrefix: util", separator);
                pc.r(builder, "borderSwitch: true", separator, "singleTagSwitch: true", separator);
                builder.append("consoleFilter: ");
                char[] levels = com.blankj.utilcode.util.LogUtils.T;
                builder.append(levels[0]);
                builder.append(separator);
                builder.append("fileFilter: ");
                builder.append(levels[0]);
                builder.append(separator);
                builder.append("stackDeep: 1");
                builder.append(separator);
                pc.r(builder, "stackOffset: 0", separator, "saveDays: -1", separator);
                builder.append("formatter: ");
                builder.append(com.blankj.utilcode.util.LogUtils.I_FORMATTER_MAP);
                builder.append(separator);
                builder.append("fileWriter: null");
                builder.append(separator);
                pc.r(builder, "onConsoleOutputListener: null", separator, "onFileOutputListener: null", separator);
                return builder.append("fileExtraHeader: ").append(((EditorNode) payload).dumpEntries()).toString();
            }
            case 10: {
                StringBuilder sb = new StringBuilder();
                String title = "************* " + (String) target + " Head ****************\n";
                sb.append(title);

                for (Map.Entry<String, String> entry : ((LinkedHashMap<String, String>) extra).entrySet()) {
                    sb.append((String) entry.getKey()).append(": ").append((String) entry.getValue()).append("\n");
                }

                sb.append("Rom Info           : ");
                {
                    com.blankj.utilcode.util.RomUtils.RomInfo info = com.blankj.utilcode.util.RomUtils.bean;
                    if (info == null) {
                        com.blankj.utilcode.util.RomUtils.bean = new com.blankj.utilcode.util.RomUtils.RomInfo();

                        String buildBrand = "unknown";
                        try {
                            String brand = Build.BRAND;
                            if (!TextUtils.isEmpty(brand)) {
                                buildBrand = brand.toLowerCase();
                            }
                        } catch (Throwable ignored) {
                        }

                        String buildManufacturer = "unknown";
                        try {
                            String manufacturer = Build.MANUFACTURER;
                            if (!TextUtils.isEmpty(manufacturer)) {
                                buildManufacturer = manufacturer.toLowerCase();
                            }
                        } catch (Throwable ignored) {
                        }

                        if (com.blankj.utilcode.util.RomUtils.isRightRom(buildBrand, buildManufacturer, com.blankj.utilcode.util.RomUtils.ROM_HUAWEI)) {
                            com.blankj.utilcode.util.RomUtils.bean.name = com.blankj.utilcode.util.RomUtils.ROM_HUAWEI[0];
                            String emuiVersion = com.blankj.utilcode.util.RomUtils.getRomVersion("ro.build.version.emui");
                            String[] parts = emuiVersion.split("_");
                            if (parts.length > 1) {
                                com.blankj.utilcode.util.RomUtils.bean.version = parts[1];
                            } else {
                                com.blankj.utilcode.util.RomUtils.bean.version = emuiVersion;
                            }
                            info = com.blankj.utilcode.util.RomUtils.bean;
                        } else if (com.blankj.utilcode.util.RomUtils.isRightRom(buildBrand, buildManufacturer, com.blankj.utilcode.util.RomUtils.ROM_VIVO)) {
                            com.blankj.utilcode.util.RomUtils.bean.name = com.blankj.utilcode.util.RomUtils.ROM_VIVO[0];
                            com.blankj.utilcode.util.RomUtils.bean.version = com.blankj.utilcode.util.RomUtils.getRomVersion("ro.vivo.os.build.display.id");
                            info = com.blankj.utilcode.util.RomUtils.bean;
                        } else if (com.blankj.utilcode.util.RomUtils.isRightRom(buildBrand, buildManufacturer, com.blankj.utilcode.util.RomUtils.ROM_XIAOMI)) {
                            com.blankj.utilcode.util.RomUtils.bean.name = com.blankj.utilcode.util.RomUtils.ROM_XIAOMI[0];
                            com.blankj.utilcode.util.RomUtils.bean.version = com.blankj.utilcode.util.RomUtils.getRomVersion("ro.build.version.incremental");
                            info = com.blankj.utilcode.util.RomUtils.bean;
                        } else if (com.blankj.utilcode.util.RomUtils.isRightRom(buildBrand, buildManufacturer, com.blankj.utilcode.util.RomUtils.ROM_OPPO)) {
                            com.blankj.utilcode.util.RomUtils.bean.name = com.blankj.utilcode.util.RomUtils.ROM_OPPO[0];
                            com.blankj.utilcode.util.RomUtils.bean.version = com.blankj.utilcode.util.RomUtils.getRomVersion("ro.build.version.opporom");
                            info = com.blankj.utilcode.util.RomUtils.bean;
                        } else if (com.blankj.utilcode.util.RomUtils.isRightRom(buildBrand, buildManufacturer, com.blankj.utilcode.util.RomUtils.ROM_LEECO)) {
                            com.blankj.utilcode.util.RomUtils.bean.name = com.blankj.utilcode.util.RomUtils.ROM_LEECO[0];
                            com.blankj.utilcode.util.RomUtils.bean.version = com.blankj.utilcode.util.RomUtils.getRomVersion("ro.letv.release.version");
                            info = com.blankj.utilcode.util.RomUtils.bean;
                        } else if (com.blankj.utilcode.util.RomUtils.isRightRom(buildBrand, buildManufacturer, com.blankj.utilcode.util.RomUtils.ROM_360)) {
                            com.blankj.utilcode.util.RomUtils.bean.name = com.blankj.utilcode.util.RomUtils.ROM_360[0];
                            com.blankj.utilcode.util.RomUtils.bean.version = com.blankj.utilcode.util.RomUtils.getRomVersion("ro.build.uiversion");
                            info = com.blankj.utilcode.util.RomUtils.bean;
                        } else if (com.blankj.utilcode.util.RomUtils.isRightRom(buildBrand, buildManufacturer, com.blankj.utilcode.util.RomUtils.ROM_ZTE)) {
                            com.blankj.utilcode.util.RomUtils.bean.name = com.blankj.utilcode.util.RomUtils.ROM_ZTE[0];
                            com.blankj.utilcode.util.RomUtils.bean.version = com.blankj.utilcode.util.RomUtils.getRomVersion("ro.build.MiFavor_version");
                            info = com.blankj.utilcode.util.RomUtils.bean;
                        } else if (com.blankj.utilcode.util.RomUtils.isRightRom(buildBrand, buildManufacturer, com.blankj.utilcode.util.RomUtils.ROM_ONEPLUS)) {
                            com.blankj.utilcode.util.RomUtils.bean.name = com.blankj.utilcode.util.RomUtils.ROM_ONEPLUS[0];
                            com.blankj.utilcode.util.RomUtils.bean.version = com.blankj.utilcode.util.RomUtils.getRomVersion("ro.rom.version");
                            info = com.blankj.utilcode.util.RomUtils.bean;
                        } else if (com.blankj.utilcode.util.RomUtils.isRightRom(buildBrand, buildManufacturer, com.blankj.utilcode.util.RomUtils.ROM_NUBIA)) {
                            com.blankj.utilcode.util.RomUtils.bean.name = com.blankj.utilcode.util.RomUtils.ROM_NUBIA[0];
                            com.blankj.utilcode.util.RomUtils.bean.version = com.blankj.utilcode.util.RomUtils.getRomVersion("ro.build.rom.id");
                            info = com.blankj.utilcode.util.RomUtils.bean;
                        } else {
                            if (com.blankj.utilcode.util.RomUtils.isRightRom(buildBrand, buildManufacturer, com.blankj.utilcode.util.RomUtils.ROM_COOLPAD)) {
                                com.blankj.utilcode.util.RomUtils.bean.name = com.blankj.utilcode.util.RomUtils.ROM_COOLPAD[0];
                            } else if (com.blankj.utilcode.util.RomUtils.isRightRom(buildBrand, buildManufacturer, com.blankj.utilcode.util.RomUtils.ROM_LG)) {
                                com.blankj.utilcode.util.RomUtils.bean.name = com.blankj.utilcode.util.RomUtils.ROM_LG[0];
                            } else if (com.blankj.utilcode.util.RomUtils.isRightRom(buildBrand, buildManufacturer, com.blankj.utilcode.util.RomUtils.ROM_GOOGLE)) {
                                com.blankj.utilcode.util.RomUtils.bean.name = com.blankj.utilcode.util.RomUtils.ROM_GOOGLE[0];
                            } else if (com.blankj.utilcode.util.RomUtils.isRightRom(buildBrand, buildManufacturer, com.blankj.utilcode.util.RomUtils.ROM_SAMSUNG)) {
                                com.blankj.utilcode.util.RomUtils.bean.name = com.blankj.utilcode.util.RomUtils.ROM_SAMSUNG[0];
                            } else if (com.blankj.utilcode.util.RomUtils.isRightRom(buildBrand, buildManufacturer, com.blankj.utilcode.util.RomUtils.ROM_MEIZU)) {
                                com.blankj.utilcode.util.RomUtils.bean.name = com.blankj.utilcode.util.RomUtils.ROM_MEIZU[0];
                            } else if (com.blankj.utilcode.util.RomUtils.isRightRom(buildBrand, buildManufacturer, com.blankj.utilcode.util.RomUtils.ROM_LENOVO)) {
                                com.blankj.utilcode.util.RomUtils.bean.name = com.blankj.utilcode.util.RomUtils.ROM_LENOVO[0];
                            } else if (com.blankj.utilcode.util.RomUtils.isRightRom(buildBrand, buildManufacturer, com.blankj.utilcode.util.RomUtils.ROM_SMARTISAN)) {
                                com.blankj.utilcode.util.RomUtils.bean.name = com.blankj.utilcode.util.RomUtils.ROM_SMARTISAN[0];
                            } else if (com.blankj.utilcode.util.RomUtils.isRightRom(buildBrand, buildManufacturer, com.blankj.utilcode.util.RomUtils.ROM_HTC)) {
                                com.blankj.utilcode.util.RomUtils.bean.name = com.blankj.utilcode.util.RomUtils.ROM_HTC[0];
                            } else if (com.blankj.utilcode.util.RomUtils.isRightRom(buildBrand, buildManufacturer, com.blankj.utilcode.util.RomUtils.ROM_SONY)) {
                                com.blankj.utilcode.util.RomUtils.bean.name = com.blankj.utilcode.util.RomUtils.ROM_SONY[0];
                            } else if (com.blankj.utilcode.util.RomUtils.isRightRom(buildBrand, buildManufacturer, com.blankj.utilcode.util.RomUtils.ROM_GIONEE)) {
                                com.blankj.utilcode.util.RomUtils.bean.name = com.blankj.utilcode.util.RomUtils.ROM_GIONEE[0];
                            } else if (com.blankj.utilcode.util.RomUtils.isRightRom(buildBrand, buildManufacturer, com.blankj.utilcode.util.RomUtils.ROM_MOTOROLA)) {
                                com.blankj.utilcode.util.RomUtils.bean.name = com.blankj.utilcode.util.RomUtils.ROM_MOTOROLA[0];
                            } else {
                                com.blankj.utilcode.util.RomUtils.bean.name = buildManufacturer;
                            }

                            com.blankj.utilcode.util.RomUtils.bean.version = com.blankj.utilcode.util.RomUtils.getRomVersion("");
                            info = com.blankj.utilcode.util.RomUtils.bean;
                        }
                    }

                    sb.append(info);
                }

                sb.append("\nDevice Manufacturer: ").append(Build.MANUFACTURER)
                        .append("\nDevice Model       : ").append(Build.MODEL)
                        .append("\nAndroid Version    : ").append(Build.VERSION.RELEASE)
                        .append("\nAndroid SDK        : ").append(Build.VERSION.SDK_INT)
                        .append("\nApp VersionName    : ").append(com.blankj.utilcode.util.AppUtils.getAppVersionName())
                        .append("\nApp VersionCode    : ");

                {
                    int versionCode = -1;
                    String pkg = com.blankj.utilcode.util.Utils.getApp().getPackageName();
                    if (!StringUtils.isSpace(pkg)) {
                        try {
                            PackageManager pm = com.blankj.utilcode.util.Utils.getApp().getPackageManager();
                            PackageInfo pi = pm.getPackageInfo(pkg, 0);
                            if (pi != null) {
                                versionCode = pi.versionCode;
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                    sb.append(versionCode).append("\n");
                }

                sb.append(dumpEntries());
                sb.append(title).append("\n");
                return sb.toString();
            }
            default:
                return super.toString();
        }
    }

    @Override
    public void u(int propertyId, BorderStyle border) {
        switch (this.kind) {
            case 14:
                ((fB) this.target).l(propertyId, border);
                return;
            default:
                ((kB) this.target).M(propertyId, border);
                return;
        }
    }

    public void setRightIndent(double points) {
        kB format = (kB) target;
        format.w(1175);
        format.M(1170, RectUtil.T1(points));
    }

    public I0_2 getTimingRoot() {
        return ((f7) target).a.h_4;
    }

    @Override
    public void v(int index, int size, long pts, int flags) {
        MediaCodec codec = (MediaCodec) target;
        codec.queueInputBuffer(index, 0, size, pts, flags);
    }

    public void setHidden(boolean hidden) {
        setFlag(130, hidden);
    }

    public FieldContext getField() {
        if ((FieldContext) target == null) {
            V4 source = (V4) extra;
            if (source != null) {
                if (source.a == null) {
                    source.a = new f8();
                }
                int position = source.a.b;
                h3_2 fields;
                FieldContext result;
                if (position != 0 && (fields = (h3_2) payload) != null) {
                    position--;
                    result = fields.a(position);
                } else {
                    result = null;
                }
                target = result;
            }
        }

        return (FieldContext) target;
    }

    public void rebuildLinkChain() {
        K2_2 rootShape = (K2_2) target;
        if (rootShape.p != 0) {
            rootShape.i2(138);
            return;
        }

        ImageList ordered = new ImageList();
        int pivot = rootShape.q;
        if (pivot <= 0) {
            pivot = rootShape.r;
        }

        p_2 shapes = new p_2(rootShape.a0(), 7);
        p_2 it = shapes;
        while (it.hasNext()) {
            L2_2 current = (K2_2) it.next();
            if (current.r == pivot || current.q == pivot) {
                int position = current.q > 0 ? 0 : current.s;
                ordered.a(position, current);
            }
        }

        int leftCount = rootShape.q > 0 ? 0 : rootShape.s;
        if (ordered.c > 1) {
            assignChain(ordered, 0, leftCount);
            assignChain(ordered, leftCount + 1, ordered.c - 1);
            rootShape.i2(138);

            K2_2 parentShape = (K2_2) rootShape.J2();
            if (parentShape != null) {
                EditorNode parentNode = parentShape.P3();
                parentNode.rebuildLinkChain();
            }
        }
    }

    public void setItalic(boolean enabled) {
        setFlag(70, enabled);
    }

    public boolean isRotatedText() {
        vc chart = (vc) target;
        return chart.A() == 10 && ((Integer) chart.s().a.c(15)).intValue() == 0;
    }

    public void clearFormatting() {
        ((kB) target).G();
    }

    public void setLeftIndent(double points) {
        kB format = (kB) target;
        format.w(1165);
        format.M(1160, RectUtil.T1(points));
    }

    public float getEffectiveSize() {
        double size = getSize();
        return (float) (isSubscript() || ((Integer) Drawing.P((fB) target, 210)).intValue() == 1
                ? size * 0.6200000047683716d
                : size);
    }

    public int getAlignment() {
        return (Integer) ((kB) target).t(1020);
    }

    public void setSpacingOffset(double points) {
        zz value = (zz) getOrCreateProperty(1650);
        int twips = RectUtil.T1(points);
        value.j1();
        value.c = twips;
    }

    public RgbColor getHighlightColor() {
        return (RgbColor) Drawing.P((fB) target, 20);
    }

    public boolean isAllCaps() {
        return Drawing.M((fB) target, 120);
    }

    public void setName(String font) {
        ArrayUtil.e(font, "value");
        ArrayUtil.e(font, "value");
        HashUtil name = HashUtil.O2(font);
        ((fB) target).l(230, name);
        ArrayUtil.e(font, "value");
        name = HashUtil.O2(font);
        ((fB) target).l(270, name);
        ArrayUtil.e(font, "value");
        name = HashUtil.O2(font);
        ((fB) target).l(235, name);
        ArrayUtil.e(font, "value");
        name = HashUtil.O2(font);
        ((fB) target).l(240, name);
    }

    public Qs getStorageObject() {
        NameDecorator data = getObjectData();
        return !Qs.class.isInstance(data) ? null : (Qs) data;
    }

    public EditorNode(int kind, Object target, Object extra, Object payload) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.payload = payload;
    }

    public EditorNode(Object target, int kind) {
        this.kind = kind;
        this.extra = null;
        this.payload = null;
        this.target = target;
    }

    public EditorNode(MediaCodec coder) {
        this.kind = 8;
        this.target = coder;
        if (F_2.a < 21) {
            this.extra = coder.getInputBuffers();
            this.payload = coder.getOutputBuffers();
        }
    }

    public EditorNode(int type, String name, ArrayList items, byte[] data) {
        this.kind = 7;
        this.target = name;
        this.extra = items == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(items);
        this.payload = data;
    }

    public EditorNode(Object payload, Serializable target, Serializable extra, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
        this.extra = extra;
    }

    public EditorNode(V4 format, h3_2 document) {
        this.kind = 23;
        this.extra = format;
        this.payload = document;
    }

    public EditorNode(kB target, W2_2 document) {
        this.kind = 16;
        this.target = target;
        this.extra = document;
    }

    public EditorNode(fB target, X_2 document) {
        this.kind = 14;
        this.target = target;
        if (document != null) {
            this.extra = document.p;
            this.payload = document.K1();
            document.J1();
        }
    }

    public EditorNode(D.m_2[] processors) {
        this.kind = 2;
        Q_2 silenceProcessor = new Q_2();
        PdfSaveTask speedProcessor = new PdfSaveTask();
        speedProcessor.c = 1.0F;
        speedProcessor.d = 1.0F;
        D.k_2 unsetFormat = D.k_2.e;
        speedProcessor.e = unsetFormat;
        speedProcessor.f = unsetFormat;
        speedProcessor.g = unsetFormat;
        speedProcessor.h = unsetFormat;
        ByteBuffer emptyBuffer = D.m_2.a;
        speedProcessor.k = emptyBuffer;
        speedProcessor.l = emptyBuffer.asShortBuffer();
        speedProcessor.m = emptyBuffer;
        speedProcessor.b = -1;
        D.m_2[] chain = new D.m_2[processors.length + 2];
        this.target = chain;
        System.arraycopy(processors, 0, chain, 0, processors.length);
        this.extra = silenceProcessor;
        this.payload = speedProcessor;
        chain[processors.length] = silenceProcessor;
        chain[processors.length + 1] = speedProcessor;
    }

    public EditorNode(f0.m_2 engine) {
        this.kind = 13;
        this.payload = engine;
        this.target = engine.e(null);
        this.extra = new DocumentPartWriter((CopyOnWriteArrayList) engine.d.payload, 0, null);
    }

    public EditorNode(D.K_2 task) {
        this.kind = 3;
        this.payload = task;
        this.target = new Handler();
        this.extra = new J_2(this);
    }

    public EditorNode(String sampleMimeType) {
        this.kind = 6;
        U_2 builder = new U_2();
        builder.k = sampleMimeType;
        this.target = new PermissionCallback(builder);
    }
}
