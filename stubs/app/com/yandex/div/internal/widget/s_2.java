// Stand-in for a Yandex div widget interface, which no registry here serves under this name.
package com.yandex.div.internal.widget;

public interface s_2 {
}
