// Stand-in for the QRefreshLayout library (q.rorbin.qrefreshlayout): what a QRefreshLayout calls when pulled.
package q.rorbin.qrefreshlayout.listener;

import q.rorbin.qrefreshlayout.QRefreshLayout;

public interface RefreshHandler {
    void onRefresh(QRefreshLayout refresh);

    void onLoadMore(QRefreshLayout refresh);
}
