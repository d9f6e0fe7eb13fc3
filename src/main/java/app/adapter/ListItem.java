package app.adapter;

import agent.dynamics.DynamicsItem;

/**
 * An extra row of an ItemAdapter list; it builds its own view like the other rows.
 */
public interface ListItem extends DynamicsItem {
}
