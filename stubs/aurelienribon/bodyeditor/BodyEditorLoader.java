/*
 * Replacement, not the original: a small loader for Physics Body Editor JSON, which no registry
 * serves. It holds only the members the screens call. It reads
 * {"rigidBodies":[{"name":..,"origin":{"x":..,"y":..},"polygons":[[{"x":..,"y":..},..],..]}]}
 * with shapes normalised to a width of 1; each polygon (convex, at most 8 vertices) becomes one
 * fixture, its vertex v placed at (v - origin) * scale in the body.
 */
package aurelienribon.bodyeditor;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

public class BodyEditorLoader {

    private final JsonValue rigidBodies;
    private final Vector2 origin = new Vector2();

    public BodyEditorLoader(FileHandle file) {
        rigidBodies = new JsonReader().parse(file).get("rigidBodies");
    }

    /** Adds one fixture per polygon of the named shape to the body, scaled to scale units wide. */
    public void attachFixture(Body body, String name, FixtureDef fd, float scale) {
        JsonValue model = model(name);
        JsonValue o = model.get("origin");
        PolygonShape shape = new PolygonShape();
        for (JsonValue polygon = model.get("polygons").child; polygon != null; polygon = polygon.next) {
            float[] vertices = new float[polygon.size * 2];
            int i = 0;
            for (JsonValue v = polygon.child; v != null; v = v.next) {
                vertices[i++] = (v.getFloat("x") - o.getFloat("x")) * scale;
                vertices[i++] = (v.getFloat("y") - o.getFloat("y")) * scale;
            }
            shape.set(vertices);
            fd.shape = shape;
            body.createFixture(fd);
        }
        shape.dispose();
    }

    /** The named shape's origin times scale. The vector is reused by the next call. */
    public Vector2 getOrigin(String name, float scale) {
        JsonValue o = model(name).get("origin");
        return origin.set(o.getFloat("x"), o.getFloat("y")).scl(scale);
    }

    private JsonValue model(String name) {
        for (JsonValue model = rigidBodies.child; model != null; model = model.next) {
            if (name.equals(model.getString("name"))) {
                return model;
            }
        }
        throw new RuntimeException("Name '" + name + "' was not found.");
    }
}
