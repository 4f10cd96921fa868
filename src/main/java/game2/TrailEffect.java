/*
 * Draws a jagged, branching line effect: a head point joined to a set of nodes by randomly
 * jittered walks with short side branches, in two colours. createTrail keeps only nodes near the
 * origin and builds a loop-mode path. buildPath fills segments, one point list per node, where
 * each point names an earlier point in the same list through its parent index. update rebuilds the
 * path on odd ticks, so the jitter changes, and removes the effect after a few rebuilds. paint
 * draws each point-to-parent link, revealing them gradually in active loop mode.
 */
package game2;

import game2.main.GameClient;

public final class TrailEffect
extends Effect {
    /**
     * colors[0] draws every link. colors[1], replaced by createTrail's color argument, draws the
     * extra lines beside points marked -1.
     */
    private int[] colors = new int[]{16579837, 11188220};
    private MonsterList nodes = new MonsterList();
    private MonsterList[] segments;
    private PathPoint head;
    private long lastTick = 0;
    private boolean loopMode = false;
    private boolean active = true;
    private int ticks = 0;
    private int frame = 0;
    private int drawCount = 0;
    /**
     * In active loop mode, paint stops after drawLimit links and raises the limit by 7, so
     * successive frames reveal 7, 14, 21, ... links.
     */
    private int drawLimit = 7;

    public static void createTrail(MonsterList list, PathPoint origin, int color) {
        TrailEffect trail = new TrailEffect();
        trail.colors[1] = color;
        for (int i = 0; i < list.size(); ++i) {
            PathPoint p = (PathPoint)list.elementAt(i);
            // Nodes at least 100 away in x or 50 in y from the origin are removed. i steps back so
            // the element shifted into slot i is checked too; null entries are kept.
            if (p == null || TrigMath.abs(p.x - origin.x) < 100 && TrigMath.abs(p.y - origin.y) < 50) continue;
            list.removeElementAt(i);
            --i;
        }
        trail.buildPath(list, origin, true);
        Effect.effects.addElement(trail);
    }

    private void buildPath(MonsterList nodes, PathPoint head, boolean loopMode) {
        // With no nodes nothing is rebuilt, and segments keeps its previous contents.
        if (nodes.size() == 0) {
            return;
        }
        this.loopMode = loopMode;
        if (!loopMode) {
            // sort the nodes by x, ascending
            int nodeCount;
            MonsterList list = nodes;
            int n = nodeCount = nodes.size();
            // Each pass swaps any later node with a smaller x into slot i, so slot i ends up
            // holding the smallest remaining x.
            for (int i = 0; i < n - 1; ++i) {
                PathPoint n1 = (PathPoint)list.elementAt(i);
                for (int j = i + 1; j < nodeCount; ++j) {
                    PathPoint n2 = (PathPoint)list.elementAt(j);
                    if (n1.x <= n2.x) continue;
                    list.setElementAt(n1, j);
                    list.setElementAt(n2, i);
                    n1 = n2;
                }
            }
        }
        this.nodes = nodes;
        this.head = head;
        this.segments = new MonsterList[nodes.size()];
        for (int i = 0; i < this.segments.length; ++i) {
            this.segments[i] = new MonsterList();
        }
        // The head is the root of segment 0. Every other segment's first point also gets parent
        // -1, since segmentDepth starts at size - 1 = -1 for an empty list.
        head.parent = -1;
        this.segments[0].addElement(head);
        int targetIdx = -1;
        for (int i = 0; i < nodes.size(); ++i) {
            int fromX = head.x;
            int localFromY = head.y;
            // In loop mode, each walk starts at the previous node, chaining the nodes in list
            // order; otherwise every walk starts at the head.
            if (loopMode && targetIdx != -1) {
                PathPoint fromNode = (PathPoint)nodes.elementAt(targetIdx);
                fromX = fromNode.x;
                localFromY = fromNode.y;
            }
            if (!loopMode) {
                // pick a random node that has not been visited yet
                MonsterList list = nodes;
                int randomChoice = 0;
                for (int j = 0; j < list.size(); ++j) {
                    // Nodes with mark -1 count as unvisited; the chosen one is marked 0 so later
                    // iterations skip it.
                    if (((PathPoint)list.elementAt(j)).mark != -1) continue;
                    ++randomChoice;
                }
                int n = -1;
                if (randomChoice != 0) {
                    randomChoice = TrigMath.randomInt(randomChoice);
                    int index = 0;
                    for (int j = 0; j < list.size(); ++j) {
                        PathPoint node = (PathPoint)list.elementAt(j);
                        if (node.mark != -1) continue;
                        if (randomChoice == index) {
                            node.mark = 0;
                            n = j;
                            break;
                        }
                        ++index;
                    }
                }
                targetIdx = n;
            } else {
                ++targetIdx;
            }
            // Each new point gets segmentDepth as its parent before the counter increments, so
            // every point links to the point added just before it.
            int segmentDepth = this.segments[targetIdx].size() - 1;
            PathPoint target = (PathPoint)nodes.elementAt(targetIdx);
            int direction = TrigMath.atan2(target.x - fromX, -(target.y - localFromY));
            int segLen = 10 + TrigMath.randomInt(15);
            // walk towards the target in jittered steps until it is nearly reached
            int segIdx = 0;
            while (true) {
                int angle = 0;
                if (segIdx != 0) {
                    angle = direction - 5 + TrigMath.randomInt(10);
                }
                int dir = TrigMath.normalizeAngle(angle);
                // Point segIdx lies segLen * segIdx along a jittered bearing from the start, with
                // >> 10 dividing by 1024; segIdx 0 is the start point itself.
                int dx = segLen * segIdx * TrigMath.cos(dir) >> 10;
                int dy = -(segLen * segIdx * TrigMath.sin(dir)) >> 10;
                this.segments[targetIdx].addElement(new PathPoint(fromX + dx, localFromY + dy, segmentDepth++));
                // The walk stops within 20 of the target's distance. With a target 100 away and
                // segLen 20, points fall at 0, 20, 40, 60, 80 and the walk stops at 80 >= 80.
                if (TrigMath.distance(fromX, localFromY, fromX + dx, localFromY + dy) >= TrigMath.distance(fromX, localFromY, target.x, target.y) - 20) {
                    break;
                }
                ++segIdx;
            }
        }
        // Node i's parent becomes the index of the last walk point. A copy of the node marked -1
        // is appended to close the segment, so its final link gets the second colour.
        for (int i = 0; i < this.segments.length; ++i) {
            int segSize = this.segments[i].size();
            PathPoint node = (PathPoint)nodes.elementAt(i);
            node.parent = (byte)(this.segments[i].size() - 1);
            node.mark = -1;
            PathPoint copy = new PathPoint(node.x, node.y, node.parent);
            copy.mark = -1;
            this.segments[i].addElement(copy);
            // scatter a few short side branches around the segment points
            for (int j = 1; j < segSize; ++j) {
                PathPoint seg = (PathPoint)this.segments[i].elementAt(j);
                int numPoints = TrigMath.randomInt(2);
                for (int k = 0; k < numPoints; ++k) {
                    int angle = 180 + TrigMath.randomInt(180);
                    int dist = 5 + TrigMath.randomInt(10);
                    int dx = dist * TrigMath.cos(TrigMath.normalizeAngle(angle)) >> 10;
                    int dy = -(dist * TrigMath.sin(TrigMath.normalizeAngle(angle))) >> 10;
                    // Branch points hang off walk point j and carry mark 0, so they are drawn in
                    // colors[0] only.
                    PathPoint newPoint = new PathPoint(seg.x + dx, seg.y + dy, j);
                    newPoint.mark = 0;
                    this.segments[i].addElement(newPoint);
                }
            }
        }
    }

    @Override
    public final void update() {
        if (this.head == null) {
            // Without a head, the effect is queued on Effect.removed instead of being taken off
            // the list directly.
            Effect.removed.addElement(this);
            return;
        }
        try {
            // Runs on odd ticks only. Marks and parents of the head and nodes are first reset to
            // -1, because buildPath reads mark -1 as unvisited and its last pass overwrote them.
            if (GameClient.tick % 2 == 1) {
                PathPoint point;
                this.head.parent = -1;
                this.head.mark = -1;
                for (int i = 0; i < this.nodes.size(); ++i) {
                    point = (PathPoint)this.nodes.elementAt(i);
                    point.mark = -1;
                    point.parent = -1;
                }
                // In active loop mode with at least two nodes, once more than 30 units of
                // currentTimeMillis / 10 (300 ms) have passed, the first node becomes the new head
                // and leaves the list, so the trail advances.
                if (this.loopMode && this.active && this.nodes.size() > 1) {
                    if (System.currentTimeMillis() / 10L - this.lastTick > 30) {
                        this.lastTick = System.currentTimeMillis() / 10L;
                        this.head = (PathPoint)this.nodes.elementAt(0);
                        this.nodes.removeElementAt(0);
                    }
                }
                this.buildPath(this.nodes, this.head, this.loopMode);
                // ticks is checked before it increments, so the rebuild at ticks 4, the fifth, is
                // the last before removal.
                if (this.ticks > 3) {
                    this.drawLimit = 7;
                    Effect.effects.removeElement(this);
                }
                ++this.ticks;
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void paint(GfxContext gfx) {
        this.drawCount = 0;
        ++this.frame;
        if (this.frame >= 12) {
            this.frame = 0;
        }
        if (this.segments != null) {
            for (int i = 0; i < this.segments.length; ++i) {
                for (int j = 0; j < this.segments[i].size(); ++j) {
                    PathPoint p2;
                    PathPoint p1 = (PathPoint)this.segments[i].elementAt(j);
                    // Points with parent -1, such as roots, start no link, and an index outside
                    // the segment is skipped the same way.
                    if (p1.parent < 0 || p1.parent >= this.segments[i].size()) continue;
                    PathPoint p3 = (PathPoint)this.segments[i].elementAt(p1.parent);
                    // A link is drawn only when both of its ends are on screen.
                    if (GameClient.isOnScreen(p1.x, p1.y) && GameClient.isOnScreen(p3.x, p3.y)) {
                        p2 = p3;
                        PathPoint p = p1;
                        GfxContext g = gfx;
                        TrailEffect l = this;
                        g.setColor(l.colors[0]);
                        g.drawLine(p.x, p.y, p2.x, p2.y);
                        if (p.mark == -1) {
                            g.setColor(l.colors[1]);
                            g.drawLine(p.x - 1, p.y, p2.x - 1, p2.y);
                            if (l.loopMode && l.active) {
                                g.drawLine(p.x + 1, p.y, p2.x + 1, p2.y);
                            }
                        }
                    }
                    // The limit counts each link visited, drawn or not. The early return leaves
                    // later segments and their node frame counters untouched this frame.
                    if (!this.loopMode || !this.active) continue;
                    ++this.drawCount;
                    if (this.drawCount < this.drawLimit) continue;
                    this.drawLimit += 7;
                    return;
                }
                // node.frame advances only for segments painted in full, cycling 0 to 11 like the
                // effect's own frame.
                PathPoint node = (PathPoint)this.nodes.elementAt(i);
                ++node.frame;
                if (node.frame >= 12) {
                    node.frame = 0;
                }
            }
        }
    }
}
