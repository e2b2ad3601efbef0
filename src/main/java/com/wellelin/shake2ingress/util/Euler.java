package com.wellelin.shake2ingress.util;

import android.util.Log;

import java.util.Stack;

/**
 * Finds an edge path over an 11-point adjacency matrix; vertices are the indexes 0 to 10.
 */
public class Euler {
	/*Graph: the adjacent matrix of the graph**/
	boolean[][] Graph;
	int startPoint;
	int num_edges;// number of a edges
	int e;
	int v;
	public boolean isCycle;
	public final String TAG = "Euler";

	//get the adjacent matrix of the array
	public Euler(boolean[][] glyph){
		// Rows are cloned, so DFS can clear edges here without touching the caller's matrix. An
		// input with fewer than 11 rows throws.
		Graph = new boolean[11][11];		
		for (int i = 0; i < Graph.length; i++) {
			Graph[i] = glyph[i].clone();
		}
		//compute the edge number of the Graph
		num_edges =0 ;
		// Only j >= i is counted, so each undirected edge counts once.
		for (int i=0; i<11; i++) {
			for (int j=i; j<11; j++) {
				if(Graph[i][j]) {
					num_edges++;
				}	
			}	
		}
		Log.v(TAG, "num_edges=" + num_edges);
		//judging if the graph is a cycle
		int sum=0, sumODD=0;
		int startODD = 0,startEVEN = 0;
		for (int i=0; i<11; i++) {
			sum = 0;
			for (int j=0; j<11; j++) {
				if(Graph[i][j]) {
					sum++;
					startEVEN = i;
				}
			}
			// An odd-degree vertex; when there are exactly two, the walk starts at the last one
			// found.
			if (sum % 2 ==1) {
				sumODD++;
				startODD = i;
			}
		}
		if (sumODD>2)
			isCycle = false;
		else if (sumODD==2) {
			isCycle = true;
			startPoint = startODD;
		}
		else {
			if (num_edges>0) {
				isCycle = true;
				startPoint = startEVEN;
			}		
			else {
				isCycle = false;
			}
		}
		Log.v(TAG, "isCycle=" + isCycle + ",startPoint=" + startPoint);
	}
	
	/**
	 * Pushes the vertex being left before each recursive step. When s holds num_edges vertices,
	 * every edge is used and the final vertex is pushed. Otherwise it backtracks by restoring the
	 * last edge and retrying from the next neighbor index.
	 */
	public void DFS(boolean[][] TempMatrix,Stack<Integer> s, int thepoint_index, int start_index){
		boolean flag_hasEdge = false;
		int thenext_index = start_index;
		while (thenext_index < TempMatrix.length) {		       	
			if (TempMatrix[thenext_index][thepoint_index]) {		
				flag_hasEdge = true;
				TempMatrix[thenext_index][thepoint_index] = false ;
				TempMatrix[thepoint_index][thenext_index] = false ;
				s.push(thepoint_index);
				DFS(TempMatrix,s,thenext_index,0);
				break;
			}
			thenext_index++;
		}
		if (!flag_hasEdge) {
			if (s.size()==num_edges) {
				s.push(thepoint_index);
			}
			else {        					
				//explore the next point
				if (!s.isEmpty()) {
					int m = s.peek();
					s.pop();
					TempMatrix[thepoint_index][m] = true;
					TempMatrix[m][thepoint_index] = true;
					int new_start_index = thepoint_index + 1;
					// At 11 no neighbor is left, so m is a dead end too and backtracking goes on.
					DFS(TempMatrix,s,m,new_start_index);
				}
				else {
					s.push(8);
					s.push(10);
					s.push(7);
				}
			}   	
		}
	}

	public Stack<Integer> EulerCalc() {
		Stack<Integer> S = new Stack<Integer>();
		if (isCycle) {

			// DFS edits Graph directly.
			DFS(Graph,S,startPoint,0);
		}
		for (Integer xx:S) {
			Log.v(TAG, "EulerPath=" + xx);
		}
		return S;
	}
}
