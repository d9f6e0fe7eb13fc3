package decoration;

import android.view.View;

import com.gavin.com.library.listener.PowerGroupListener;

/**
 * Group titles and header views for the sticky section decoration. The lists override one pair
 * of names (getSectionTitle / getGroupTitle, getSectionView / getSectionHeaderView / getGroupView);
 * the others lead to it. A null title means the position is in no section.
 */
public interface SectionCallback extends PowerGroupListener {

    @Override
    default String getGroupName(int position) {
        return getSectionTitle(position);
    }

    default String getSectionTitle(int position) {
        return getGroupTitle(position);
    }

    default String getGroupTitle(int position) {
        return null;
    }

    @Override
    default View getGroupView(int position) {
        return getSectionView(position);
    }

    default View getSectionView(int position) {
        return getSectionHeaderView(position);
    }

    default View getSectionHeaderView(int position) {
        return null;
    }
}
