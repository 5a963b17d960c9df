package app.privacy;

import android.content.Context;
import android.widget.ImageButton;

/**
 * Styles an image button and sets its action; each colour array is read by component index.
 */
public interface  ButtonDecorator {
   /**
    * Декорирование кнопки
    * @param context контекст
    * @param btn кнопка
    * @param color0 компоненты цвета
    * @param color1 компоненты цвета
    */
   void decorate(Context context, ImageButton btn,
                 float[] color0, float[] color1 );
}
