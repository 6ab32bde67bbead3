/* Stand-in for AndEngine's Box2D extension, written from this project's callers, not from its source: the served gdx-box2d World does the work. */
package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;

import org.anddev.andengine.entity.shape.Shape;

import java.util.ArrayList;

public class PhysicsConnectorManager extends ArrayList<PhysicsConnector> {
    public PhysicsConnector findPhysicsConnectorByShape(final Shape pShape) {
        for (final PhysicsConnector physicsConnector : this) {
            if (physicsConnector.getShape() == pShape) {
                return physicsConnector;
            }
        }
        return null;
    }

    public Body findBodyByShape(final Shape pShape) {
        final PhysicsConnector physicsConnector = findPhysicsConnectorByShape(pShape);
        return physicsConnector == null ? null : physicsConnector.getBody();
    }
}
