/*
 * BubbleLayout reads it to pick which side gets extra padding and where the triangle is drawn.
 */
package messager.app.im.ui.view.bubble;

/**
 * 气泡箭头所在的边
 */
public enum ArrowDirection {
    LEFT, RIGHT, TOP, BOTTOM
}
