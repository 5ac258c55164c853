/*
 * Lays out child nodes one after another along a direction chosen by the linDir parameter.
 * applyParams fills the shared LinearParams. collectItems then builds a fresh LinearLayoutState in
 * which each child's start is the running sum of the earlier main lengths. scaleItems shrinks
 * every item by one factor when their extent exceeds the length that constraints allow, and
 * placeNodes writes packed positions. isOverflowing repeats that fit test without changing state,
 * so collectItems must run before any method that reads layoutState.
 */
package app.render;

import java.util.ArrayList;
import pdf.Bounds;
import pdf.ListUtil;
import pdf.ParameterList;
import rtf.LinearParams;

public final class LinearLayoutPass extends LayoutPass {
  /**
   * Replaced by each collectItems call and null before the first one.
   */
  public LinearLayoutState layoutState;
  public LinearParams context;

  public LinearLayoutPass(LayoutHost layout) {
    super(layout);
  }

  @Override public final void applyParams(ParameterList params) {
    LinearParams context = this.context;
    boolean paramChanged;
    paramChanged = params.indexOf("linDir") >= 0;
    if (paramChanged) {
      String value = (String) params.get("linDir");
      LinearDirection direction;
      // A parameter missing from the list leaves the earlier setting in context; only linDir
      // throws, and only for a name outside NAMES.
      switch (LinearDirection.NAMES.indexOf(value)) {
        case 0:
          direction = new FromLeftDirection();
          break;
        case 1:
          direction = new FromRightDirection();
          break;
        case 2:
          direction = new FromTopDirection();
          break;
        case 3:
          direction = new FromBottomDirection();
          break;
        default:
          throw new IllegalStateException("Unexpected linear direction parameter.");
      }
      context.direction = direction;
    }
    paramChanged = params.indexOf("nodeHorzAlign") >= 0;
    if (paramChanged) {
      String value = (String) params.get("nodeHorzAlign");
      context.horizontalAlign = LayoutEnums.HORIZONTAL_ALIGN.parse(0, value);
    }
    paramChanged = params.indexOf("nodeVertAlign") >= 0;
    if (paramChanged) {
      String value = (String) params.get("nodeVertAlign");
      context.verticalAlign = LayoutEnums.VERTICAL_ALIGN.parse(0, value);
    }
    paramChanged = params.indexOf("fallback") >= 0;
    if (paramChanged) {
      String value = (String) params.get("fallback");
      // The parsed fallback value is not used.
      LayoutEnums.FALLBACK.parse(0, value);
    }
    // rules is rebuilt on every call, even when no other parameter is present.
    context.rules = LayoutRules.fromParams(params);
  }

  @Override public final long getTotalLength() {
    return layoutState.totalLength();
  }

  @Override public final boolean isUnbounded() {
    return layoutState.empty;
  }

  @Override public final void collectItems() {
    LayoutArea layoutBounds = host.area;
    LinearLayoutState state = new LinearLayoutState();
    // Infinite seeds let the first item with a non-negative length set both bounds; empty stays
    // true when no item has one.
    state.minStart = Float.POSITIVE_INFINITY;
    state.maxEnd = Float.NEGATIVE_INFINITY;
    state.empty = true;
    state.items = new ArrayList<>();
    state.params = context;
    state.bounds = layoutBounds;
    layoutState = state;
    for (Object entry : children) {
      LayoutChild child = (LayoutChild) entry;
      LinearLayoutState current = layoutState;
      LinearDirection direction = (LinearDirection) current.params.direction;
      LinearItem item = new LinearItem();
      item.child = child;
      float cross = direction.crossLength(child.metrics);
      float length = direction.mainLength(child.metrics);
      item.scale = 1.0F;
      item.length = length;
      float clamped = 0.0F;
      // Items with a negative size are kept in the list but not positioned.
      item.excluded = length < 0.0F || cross < 0.0F;
      if (length >= 0.0F) {
        clamped = length;
      }
      item.clampedLength = clamped;
      item.crossLength = cross;
      // Offsets add raw lengths, so a negative length moves later items back: lengths 10, -4 and 6
      // give starts 0, 10 and 6, and bounds 0 to 12.
      float start = current.offset;
      item.start = start;
      current.offset = length + start;
      if (length >= 0.0F) {
        current.minStart = Math.min(current.minStart, start);
        current.maxEnd = Math.max(current.maxEnd, item.start + clamped);
        current.empty = false;
      }
      ListUtil.add(current.items, item);
    }
  }

  @Override public final void computePositions() {
    for (Object entry : children) {
      LayoutChild child = (LayoutChild) entry;
      ((LinearDirection) context.direction).place(child, constraints, host.area);
    }
  }

  @Override public final void scaleItems() {
    layoutState.totalLength();
    LinearLayoutState state = layoutState;
    long available = constraints;
    state.prepare();
    // Example: a span of 200 against 150 available gives scale 0.75 for every item and for both
    // bounds. With no sized item the span is negative infinity, so nothing is scaled.
    float span = state.maxEnd - state.minStart;
    float max = ((LinearDirection) state.params.direction).availableLength(available);
    // Shrink all items proportionally when they do not fit.
    if (!(span <= max)) {
      float scale = max / span;
      for (Object entry : state.items) {
        ((LinearItem) entry).scale = scale;
      }
      state.minStart *= scale;
      state.maxEnd *= scale;
    }
    LinearLayoutState scaled = layoutState;
    for (Object entry : scaled.items) {
      LinearItem item = (LinearItem) entry;
      ((LinearDirection) scaled.params.direction).applyLength(item.child, item.length * item.scale, scaled.bounds);
    }
  }

  @Override public final void layoutAt(long len) {
    // measuredSize is whatever the rules measure for the node within bounds from 0 to len.
    measuredSize = ((LayoutRules) context.rules).measure(node, new Bounds(0L, len)).toPacked();
  }

  @Override public final boolean isOverflowing() {
    long available = constraints;
    LinearLayoutState state = layoutState;
    float start = state.minStart, end = state.maxEnd;
    float span = end - start;
    float max = ((LinearDirection) state.params.direction).availableLength(available);
    // Reads the bounds as they are stored, including any scaling scaleItems has already applied.
    return !(span <= max);
  }

  @Override public final void placeNodes() {
    LinearLayoutState state = layoutState;
    long pos = state.totalLength();
    state.prepare();
    for (Object entry : state.items) {
      LinearItem item = (LinearItem) entry;
      // Excluded items are not given a new position.
      if (item.excluded) continue;
      LinearParams cx2 = state.params;
      float cross = ((LinearDirection) cx2.direction).crossOffset(cx2.horizontalAlign, cx2.verticalAlign, item.crossLength, pos);
      LinearDirection direction = (LinearDirection) cx2.direction;
      float start = item.start;
      float scale = item.scale;
      // Start and clamped length are both multiplied by the item's scale, matching the bounds
      // scaled in scaleItems; the cross offset comes from the alignments and the item's cross
      // length.
      long pack = direction.position(start * scale, scale * item.clampedLength, cross, pos);
      item.child.position = pack;
    }
  }

  @Override public final void start() {
    super.start();
    statusFlags.set(30);
  }
}
