/*
 * Recognizes a glyph drawn over an 11-node layout in a screenshot bitmap and turns it into an
 * ordered list of node indices. Node positions live in the static point table, filled from the
 * fixed ratios in pointrat by initPoint or measured from nodes 3 and 10 by getPoint3, and
 * setBitmap must supply a bitmap before any pixel test. getRecognize samples the bitmap along each
 * node pair into the adjacency matrix glyph, and GlyphtoStrokes or GlyphtoStrokes2 walks that
 * matrix into strokes, which the getters expose. The remaining methods classify the visible screen
 * by comparing a few sampled pixels against color ranges.
 */
package com.wellelin.shake2ingress.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class GlyphRecognize {
    /**
     * Symmetric adjacency matrix written by getRecognize; GlyphtoStrokes reads it through a copy,
     * while GlyphtoStrokes2 clears the edges it walks.
     */
    boolean glyph[][] = new boolean[11][11];
    /**
     * Static, so every instance reads and overwrites the same coordinates.
     */
    public static int point[][] = new int[11][2];//第一维是点代号，第二维的第一项是x坐标，第二项是y坐标。
    byte[] piex;
    /**
     * Node path from the last stroke build; each build clears and refills this same list, which
     * getStrokes hands out directly.
     */
    List<Integer> strokes = new ArrayList<>();
    Bitmap glyphbitmap = null;
    final String TAG = "GlyphRecognize";
    /**
     * These defaults apply only to the no-argument constructor, which never calls initPoint, so
     * point keeps whatever values it already held.
     */
    int statusBarHeight = 38;
    int viewHeight = 850;
    int widthPixels = 540;
    int dpi;
    /**
     * Each row is an x fraction of widthPixels and a y fraction of viewHeight for node index 0 to
     * 10; node 10 sits at the center, (0.5, 0.585).
     */
    double[][] pointrat = {{0.5, 0.35}, {0.862, 0.468}, {0.862, 0.703}, {0.5, 0.82}, {0.139, 0.703}, {0.139, 0.468}, {0.681, 0.526}, {0.681, 0.644}, {0.321, 0.644}, {0.321, 0.526}, {0.5, 0.585}};

    public GlyphRecognize() {
    }

    public GlyphRecognize(int width, int statusBar, int viewHeight, int densityDpi) {
        // Every size is halved, so coordinates computed later are half of the values passed in;
        // odd values lose their remainder, e.g. statusBar 77 becomes 38.
        statusBarHeight = statusBar / 2;
        widthPixels = width / 2;
        this.viewHeight = viewHeight / 2;
        dpi = densityDpi;
        initPoint();
    }

    public void setBitmap(Bitmap bmp) {
        glyphbitmap = bmp;
    }

    public void initPoint() {
        for (int i = 0; i < 11; i++) {
            point[i][0] = (int) (widthPixels * pointrat[i][0]);
            // With new GlyphRecognize(1080, 76, 1700, dpi) the halved sizes are 540, 38 and 850,
            // so node 0 lands at x 270 and y 76 + 297.5 = 373.5, truncated to 373.
            point[i][1] = (int) (statusBarHeight * 2 + viewHeight * pointrat[i][1]);
        }
    }

    //判断两个坐标之间是否有线，线判断：from (x1,y1) to (x2,y2) 内分16份，取第3到第12个分点，其中有6个或以上满足像素条件，就认为是有线。
    public boolean isLined(int x1, int y1, int x2, int y2)//start,end
    {
        int areacount = 0, x, y, color;
        for (int i = 3; i < 13; i++) {
            // Dividing by 16.0 keeps the step fractional before the cast truncates; from (270,
            // 373) to (270, 517) the step is 9, so sample 3 is y 400. A sample outside the bitmap
            // makes getPixel throw.
            x = (int) (x1 + (x2 - x1) / 16.0 * i);
            y = (int) (y1 + (y2 - y1) / 16.0 * i);
            color = glyphbitmap.getPixel(x, y);
            // One channel above 100 is enough to count a pixel as part of a line.
            if (Color.red(color) > 100 || Color.green(color) > 100 || Color.blue(color) > 100) {
                areacount++;
            }
        }
        return areacount > 5;
    }

    //返回一个11*11的邻接矩阵
    public boolean[][] getRecognize() {
        // The diagonal is forced false and each upper-triangle result is mirrored, keeping glyph
        // symmetric, as the degree counts in Euler and GlyphtoStrokes2 assume.
        for (int i = 0; i < 11; i++) {
            glyph[i][i] = false;
            for (int j = i + 1; j < 11; j++) {
                glyph[i][j] = isLined(point[i][0], point[i][1], point[j][0], point[j][1]);
                glyph[j][i] = glyph[i][j];
            }
        }
        //手工过滤特定的错误类型
        glyph[1][10] = false;
        // Each of these 17 cleared pairs, in the pointrat layout, runs straight through another
        // node, e.g. 0 to 3 crosses node 10 at (0.5, 0.585), so its samples fall on the two
        // shorter edges and would otherwise read as lit whenever both are drawn.
        glyph[10][1] = false;
        glyph[1][8] = false;
        glyph[8][1] = false;
        glyph[1][4] = false;
        glyph[4][1] = false;
        glyph[6][8] = false;
        glyph[8][6] = false;
        glyph[6][4] = false;
        glyph[4][6] = false;
        glyph[10][4] = false;
        glyph[4][10] = false;
        glyph[5][10] = false;
        glyph[10][5] = false;
        glyph[5][7] = false;
        glyph[7][5] = false;
        glyph[5][2] = false;
        glyph[2][5] = false;
        glyph[9][7] = false;
        glyph[7][9] = false;
        glyph[9][2] = false;
        glyph[2][9] = false;
        glyph[10][2] = false;
        glyph[2][10] = false;
        glyph[0][3] = false;
        glyph[3][0] = false;
        glyph[0][2] = false;
        glyph[2][0] = false;
        glyph[0][4] = false;
        glyph[4][0] = false;
        glyph[3][5] = false;
        glyph[5][3] = false;
        glyph[3][1] = false;
        glyph[1][3] = false;


        return glyph;
    }

    //根据识别的字符绘出路径
    public String GlyphtoStrokes() {
        // Euler copies glyph's rows before searching, so glyph is left intact; the stack iterates
        // from bottom to top, giving the path in push order, and when Euler finds more than two
        // odd-degree nodes or no edges, strokes becomes [].
        Euler mEuler = new Euler(glyph);
        Stack<Integer> S = mEuler.EulerCalc();
        strokes.clear();
        for (Integer xx : S) {
            strokes.add(xx);
        }
        return strokes.toString();
    }

    public String GlyphtoStrokes2() {
        // Start is the first node with odd degree; with none, it is the highest-numbered node with
        // any edge, and 0 for an empty matrix. Edges 0-6 and 6-10 give start 0 and path [0, 6,
        // 10].
        int startstroke = 0;
        // This aliases glyph rather than copying it, so walked edges are gone from glyph
        // afterwards and getRecognize must run again before another build.
        boolean[][] TempMatrix = glyph;

        for (int i = 0; i < 11; i++) {
            int sum = 0;
            for (int j = 0; j < 11; j++) {
                if (TempMatrix[i][j]) {
                    sum++;
                    startstroke = i;
                }
            }
            if (sum % 2 == 1) {
                startstroke = i;
                break;
            }
        }
        strokes.clear();
        strokes.add(startstroke);
        int i = 0, nownode = startstroke;
        boolean isFinished = false;
        do {
            // Each step takes the lowest-numbered remaining neighbor and erases that edge both
            // ways; the walk ends at the first node whose row is empty, since the i == 10 branch
            // runs only when node 10 is not a neighbor.
            for (i = 0; i < 11; i++) {
                if (TempMatrix[nownode][i]) {
                    strokes.add(i);
                    TempMatrix[nownode][i] = false;
                    TempMatrix[i][nownode] = false;
                    nownode = i;
                    break;
                } else if (i == 10) {
                    isFinished = true;
                } else
                    continue;
            }
        } while (!isFinished);
        return strokes.toString();
    }

    public int getStrokesSize() {
        return strokes.size();
    }

    public String getStrokesString() {
        return strokes.toString();
    }

    /**
     * Returns the live list, so its contents change on the next stroke build.
     */
    public List<Integer> getStrokes() {
        return strokes;
    }

    //判断是否开始游戏，判断是通过判断屏幕中心像素点值是否接近黑色
    public boolean isStarted() {
        // Only the red channel is tested, so red below 10 passes whatever green and blue are.
        int color = glyphbitmap.getPixel((int) (widthPixels * 0.5), statusBarHeight + (int) (viewHeight * 0.5));
        if (Color.red(color) < 10) {
            Log.v("Start", "Start Glyph Game");
            return true;
        }
        return false;
    }

    //判断是否停止游戏，判断是通过判断按钮X的像素点值是否大于某一阈值
    public boolean isStoped() {
        // Probe at three quarters of the width and 28% of the view height; only red above 30 is
        // tested.
        int color = glyphbitmap.getPixel((int) (widthPixels * 0.75), statusBarHeight + (int) (viewHeight * 0.28));
        if (Color.red(color) > 30) {
            Log.v("Stop", "Stop Glyph Game");
            return true;
        }
        return false;
    }

    public boolean isShowingMainPage() {
        // The three page checks share two probes: the center column at 68.8% of the view height,
        // then a point 60 px left of the right edge whose height scales with dpi/480 (12 px at 240
        // dpi). This one needs a bright green or blue first probe and green and blue both within
        // 51 to 99 at the second.
        int color = glyphbitmap.getPixel((int) (widthPixels * 0.5), statusBarHeight + (int) (viewHeight * 0.688));
        if (Color.green(color) > 100 || Color.blue(color) > 100) {
            color = glyphbitmap.getPixel(widthPixels - 60, statusBarHeight + (int) (25 * dpi / 480.0));
            if (Color.green(color) > 50 && Color.blue(color) > 50 && Color.green(color) < 100 && Color.blue(color) < 100)
                return true;
        }
        return false;
    }

    public boolean isShowingPortalPage() {
        // Needs all three channels within 11 to 49 at the first probe and green and blue within 11
        // to 49 at the second.
        int color = glyphbitmap.getPixel((int) (widthPixels * 0.5), statusBarHeight + (int) (viewHeight * 0.688));
        if (Color.red(color) > 10 && Color.green(color) > 10 && Color.blue(color) > 10 &&
                Color.red(color) < 50 && Color.green(color) < 50 && Color.blue(color) < 50) {
            color = glyphbitmap.getPixel(widthPixels - 60, statusBarHeight + (int) (25 * dpi / 480.0));
            if (Color.green(color) > 10 && Color.blue(color) > 10 && Color.green(color) < 50 && Color.blue(color) < 50)
                return true;
        }
        return false;
    }

    public boolean isShowingGlyphPage() {
        // Needs an exactly black first probe and, at the second, red within 31 to 69, green within
        // 11 to 49 and blue below 10.
        int color = glyphbitmap.getPixel((int) (widthPixels * 0.5), statusBarHeight + (int) (viewHeight * 0.688));
        if (Color.red(color) == 0 && Color.green(color) == 0 && Color.blue(color) == 0) {
            color = glyphbitmap.getPixel(widthPixels - 60, statusBarHeight + (int) (25 * dpi / 480.0));
            if (Color.red(color) > 30 && Color.red(color) < 70 && Color.green(color) > 10 && Color.green(color) < 50 && Color.blue(color) < 10)
                return true;
        }
        return false;
    }

    public int getHackButtonY() {
        //自上而下扫描：遇到红色返回0，连续足够多的亮色像素则返回其纵坐标（乘2），否则返回1。
        int pureColorCount = 0;
        int i1, color, r, g, b;
        // The scan starts at three times the halved status bar height in the column at 78% of the
        // width; pixels matching none of the three tests leave the count as it is. With viewHeight
        // 850 the limit is 17, so 18 counted bright pixels return their row doubled.
        for (i1 = statusBarHeight * 3; i1 < viewHeight; i1++) {
            color = glyphbitmap.getPixel((int) (widthPixels * 0.78), i1);
            r = Color.red(color);
            g = Color.green(color);
            b = Color.blue(color);
            if (r > 100 && g < 60 && b < 60) {
                return 0;
            } else if (r > 20 && g > 50 && b > 50) {
                pureColorCount++;
            } else if (r < 20 && g < 50 && b < 50) {
                pureColorCount = 0;
            }
            if (pureColorCount > (0.02 * viewHeight)) {
                return i1 * 2;
            }
        }
        return 1;
    }

    /**
     * Reports the red, green and blue of the two probes used by the page checks, first probe
     * first.
     */
    public String getColorOf2KeyPoint() {
        int color = glyphbitmap.getPixel((int) (widthPixels * 0.5), statusBarHeight + (int) (viewHeight * 0.688));
        String str = "debug: ";
        str += Color.red(color) + "," + Color.green(color) + "," + Color.blue(color);
        color = glyphbitmap.getPixel(widthPixels - 60, statusBarHeight + (int) (25 * dpi / 480.0));
        str += "," + Color.red(color) + "," + Color.green(color) + "," + Color.blue(color);
        return str;
    }

    public int getGlyphCount() {
        // The sampled row sits below the status bar by a dpi-chosen offset: 90 at 640 or more, 57
        // for 241 to 260, 47 at 240 or less, and 65 otherwise.
        int count = 0, infobarheight = 65, color;
        if (dpi >= 640)
            infobarheight = 90;
        else if (dpi <= 260 && dpi > 240)
            infobarheight = 57;
        else if (dpi <= 240)
            infobarheight = 47;
        boolean islight = false;
        // Scanning the right half of the row, entering a bright run (red above 100) and leaving it
        // (red exactly 0) each add one, so every closed run adds 2 and halving counts the runs; a
        // run still bright at the edge adds 1, which the integer division drops.
        for (int i = widthPixels / 2; i < widthPixels; i++) {
            color = glyphbitmap.getPixel(i, statusBarHeight + infobarheight);
            if (islight == true) {
                if (Color.red(color) == 0) {
                    count++;
                    islight = false;
                }
            } else {
                if (Color.red(color) > 100) {
                    count++;
                    islight = true;
                }
            }
        }
        return count / 2;
    }

    public String getPoint3() {
        boolean a1 = false, a2 = false, a3 = false, a4 = false, b1 = false, b2 = false, b3 = false;
        int color, y3 = 0, y10 = 0, y3a = 0, y10a = 0, y3b, y10b;
        // Scans the center column upward, matching red bright (above 200) and black (exactly 0) in
        // turn: bright, black, bright gives node 3's y as the middle of that dark gap, then black,
        // bright, black, bright gives node 10's y the same way; an incomplete sequence leaves
        // point unchanged.
        for (int i = statusBarHeight + viewHeight - 2; i > 0; i--) {
            color = glyphbitmap.getPixel(widthPixels / 2, i);
            if (a1 == false) {
                if (Color.red(color) > 200) {
                    a1 = true;
                }
            } else if (a2 == false) {
                if (Color.red(color) == 0) {
                    a2 = true;
                    y3a = i;
                }
            } else if (a3 == false) {
                if (Color.red(color) > 200) {
                    a3 = true;
                    y3b = i;
                    y3 = (y3a + y3b) / 2;
                    Log.v("GlyphRecognize", "point3:" + y3);
                }

            } else if (a4 == false) {
                if (Color.red(color) == 0)
                    a4 = true;
            } else if (b1 == false) {
                if (Color.red(color) > 200) {
                    b1 = true;
                }
            } else if (b2 == false) {
                if (Color.red(color) == 0) {
                    b2 = true;
                    y10a = i;
                }
            } else if (b3 == false) {
                if (Color.red(color) > 200) {
                    b3 = true;
                    y10b = i;
                    y10 = (y10a + y10b) / 2;
                    Log.v("GlyphRecognize", "point10:" + y10);

                    //根据点3和点10对其余各点进行定位
                    point[3][0] = widthPixels / 2;
                    point[3][1] = y3;
                    point[10][0] = widthPixels / 2;
                    point[10][1] = y10;
                    // The other nodes form a hexagon around node 10 with radius r = y3 - y10,
                    // using xd = 0.866r and yd = r/2 and half those offsets for nodes 6 to 9: y3
                    // 600 and y10 400 give xd 173 and yd 100, so node 1 is at (w/2 + 173, 300) and
                    // node 6 at (w/2 + 86, 350).
                    int xd = (int) ((y3 - y10) * 0.866);//宽度方向的增量
                    int yd = (y3 - y10) / 2;
                    point[0][0] = widthPixels / 2;
                    point[0][1] = y10 - (y3 - y10);
                    point[1][0] = widthPixels / 2 + xd;
                    point[1][1] = y10 - yd;
                    point[2][0] = widthPixels / 2 + xd;
                    point[2][1] = y10 + yd;
                    point[4][0] = widthPixels / 2 - xd;
                    point[4][1] = y10 + yd;
                    point[5][0] = widthPixels / 2 - xd;
                    point[5][1] = y10 - yd;
                    point[6][0] = widthPixels / 2 + xd / 2;
                    point[6][1] = y10 - yd / 2;
                    point[7][0] = widthPixels / 2 + xd / 2;
                    point[7][1] = y10 + yd / 2;
                    point[8][0] = widthPixels / 2 - xd / 2;
                    point[8][1] = y10 + yd / 2;
                    point[9][0] = widthPixels / 2 - xd / 2;
                    point[9][1] = y10 - yd / 2;
                    String str = "debug:" + y10 + "," + y3;
                    return str;
                }
            }
        }
        return "Recognize glyph point error";
    }
}
